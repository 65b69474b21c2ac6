/*
 * Text watcher for the doctor search field that ignores typing and reacts only once the text has
 * been cleared. It then asks the paging fragment to update its search from the input, passing the
 * binding and callback given at construction.
 */
package app.navargs;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.PagingServiceDoctorBinding;

import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment;

import kotlin.jvm.functions.Function1;

public final class SearchTextWatcher implements TextWatcher {
    public final ServiceDoctorPagingFragment fragment;
    public final PagingServiceDoctorBinding binding;
    public final Function1 onEmpty;

    public SearchTextWatcher(ServiceDoctorPagingFragment fragment, PagingServiceDoctorBinding binding, Function1 onEmpty) {
        this.fragment = fragment;
        this.binding = binding;
        this.onEmpty = onEmpty;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable or any non-empty text does nothing; only a length of 0 triggers the
        // update.
        if (s != null && s.length() == 0) {
            fragment.updateSearchFromInput(binding, onEmpty);
        }
    }
}
