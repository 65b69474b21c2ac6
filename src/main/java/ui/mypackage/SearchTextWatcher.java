/*
 * Text watcher on the search field that starts a new search only when the text becomes empty. It
 * stores the query on the fragment and shows the progress bar. It then asks the view model for
 * packages using the patient id from the navigation arguments, the filter's from and to dates, and
 * that query. Non-empty text changes do nothing here, and the other two callbacks are empty.
 */
package ui.mypackage;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ProgressBar;

import app.binding.MyPackageSearchBinding;

import app.ui2.ViewExtensionsKt;

import dev.quatavel.heal.features.mypackage.search.MyPackageSearchFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final MyPackageSearchFragment fragment;
    public final MyPackageSearchBinding binding;

    public SearchTextWatcher(MyPackageSearchFragment fragment, MyPackageSearchBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean isEmpty = false;
        // A null editable counts as non-empty, so no search runs.
        if (editable != null && editable.length() == 0) {
            isEmpty = true;
        }
        // Search again once the text has been cleared
        if (isEmpty) {
            // The query is read from the binding's etSearch field rather than from the editable
            // passed in. It is stored on the fragment before the search call uses it.
            this.fragment.searchQuery = this.binding.etSearch.getText().toString();
            ProgressBar progressBar = this.binding.progressBar;
            ViewExtensionsKt.show(progressBar);
            this.fragment.getViewModel().searchSalePackages(this.fragment.getNavArgs().patientId,
                    this.fragment.getViewModel().getFilter().getFromDate(), this.fragment.getViewModel().getFilter().getToDate(),
                    this.fragment.searchQuery);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
