/*
 * Watches a search field and resubmits the search through the fragment whenever the text becomes
 * empty, passing along the stored binding and callback. Typing non-empty text triggers nothing
 * here.
 */
package app.nav.packages;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.PagingServiceDoctorBinding;

import dev.quatavel.heal.features.home.belmedex.HomeServiceDoctorPagingFragment;

import kotlin.jvm.functions.Function1;

public final class SearchTextWatcher implements TextWatcher {
    public final HomeServiceDoctorPagingFragment fragment;
    public final PagingServiceDoctorBinding adapter;
    public final Function1 onEmpty;

    @Override
    public final void afterTextChanged(Editable s) {
        boolean isEmpty = false;
        // A null Editable counts as not empty. Only a real zero-length text, for example after
        // clearing "abc", calls submitSearch.
        if (s != null && s.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            HomeServiceDoctorPagingFragment fragment = this.fragment;
            PagingServiceDoctorBinding adapter = this.adapter;
            Function1 onEmpty = this.onEmpty;
            fragment.submitSearch(adapter, onEmpty);
        }
    }

    /**
     * Required by TextWatcher; all the work happens in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public SearchTextWatcher(HomeServiceDoctorPagingFragment fragment, PagingServiceDoctorBinding adapter, Function1 onEmpty) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.onEmpty = onEmpty;
    }
}
