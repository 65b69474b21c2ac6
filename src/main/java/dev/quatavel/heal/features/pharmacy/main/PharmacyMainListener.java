/*
 * Routes LiveData changes and swipe-to-refresh events into PharmacyMainFragment, with type
 * choosing the behaviour. Type 0 treats each value as an error message, and every other type
 * treats it as a Boolean. onRefresh ignores type.
 */
package dev.quatavel.heal.features.pharmacy.main;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

public final class PharmacyMainListener implements Observer, SwipeRefreshLayout.OnRefreshListener {

    /**
     * 0 handles error strings; any other value handles the Boolean case.
     */
    public final int type;

    public final PharmacyMainFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                PharmacyMainFragment mainFragment = this.fragment;
                String str = (String) value;
                int i = PharmacyMainFragment.NONE_VALUE;
                // A null message is ignored; a non-null one opens a dialog with the message and
                // the localized OK label.
                if (str != null) {
                    String okLabel = mainFragment.getString(R.string.lbl_ok);
                    AppExtensionsKt.showDialog(mainFragment.requireContext(), R.style.AlertDialogTheme, new PharmacyMainFragment$showErrorMessage$1(str, okLabel));
                    return;
                }
                return;
            }
            default: {
                PharmacyMainFragment mainFragment = this.fragment;
                Boolean bool = (Boolean) value;
                int i = PharmacyMainFragment.NONE_VALUE;
                // Only an explicit false opens the dialog: null returns early, true returns early,
                // false calls showEmergencyInfoDialog.
                if (bool == null || bool.booleanValue()) {
                    return;
                }
                mainFragment.showEmergencyInfoDialog();
                return;
            }
        }
    }

    /**
     * Reloads the medicine list for the appointmentId from the fragment's arguments, passed as a
     * string along with true; requireArguments throws if the fragment has no arguments.
     */
    @Override
    public final void onRefresh() {
        PharmacyMainFragment mainFragment = this.fragment;
        int i = PharmacyMainFragment.NONE_VALUE;
        mainFragment.getViewModel().getMedicineList(String.valueOf(app.pharmacy2.PharmacyMainArgs.fromBundle(mainFragment.requireArguments()).appointmentId), true);
    }

    public PharmacyMainListener(PharmacyMainFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
