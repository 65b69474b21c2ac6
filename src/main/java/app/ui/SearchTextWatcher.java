/*
 * Watcher bound to one appointment search field; the first two callbacks are empty, and only
 * afterTextChanged acts, passing the stored binding and callback back to the fragment.
 */
package app.ui;

import android.text.Editable;

import app.binding.AppointmentSearchBinding;

import dev.quatavel.heal.features.appointment.listing.AppointmentSearchFragment;

import kotlin.jvm.functions.Function1;

/** Re-runs the appointment search once the search text has been cleared. */
public final class SearchTextWatcher implements android.text.TextWatcher {
    public final AppointmentSearchFragment fragment;
    public final AppointmentSearchBinding searchField;
    public final Function1 onQueryChanged;

    public SearchTextWatcher(
            AppointmentSearchFragment fragment,
            AppointmentSearchBinding searchField,
            Function1 onQueryChanged) {
        this.fragment = fragment;
        this.searchField = searchField;
        this.onQueryChanged = onQueryChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for any edit that leaves the field empty, such as deleting the last character or
        // clearing the field in one step; nonempty text triggers nothing here.
        if (s != null && s.length() == 0) {
            AppointmentSearchFragment appointmentSearchFragment = this.fragment;
            AppointmentSearchBinding appointmentSearchBinding = this.searchField;
            Function1 onQueryChanged = this.onQueryChanged;
            int unusedIndex = AppointmentSearchFragment.UNUSED_INDEX;
            // Goes through applySearchQuery, not the updateListFromInput method that the key and
            // editor-action listeners call for this screen.
            appointmentSearchFragment.applySearchQuery(appointmentSearchBinding, onQueryChanged);
        }
    }
}
