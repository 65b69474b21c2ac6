/*
 * Runs a search when Enter is pressed in the search field of one of two screens: kind 0 selects
 * the medical-record search and any other value selects the package search. Each branch reads the
 * field's text, stores it as the screen's query and starts a load. The package branch also shows
 * the progress bar and calls searchSalePackages with the patient id and the view model filter's
 * from and to dates. The return value tells the view whether the key event was consumed.
 */
package dev.quatavel.heal.features.medicalrecord.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import app.binding.MedicalRecordSearchBinding;
import app.binding.MyPackageSearchBinding;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;
import dev.quatavel.heal.features.mypackage.search.MyPackageSearchFragment;

import kotlin.jvm.internal.Intrinsics;


import app.ui2.ViewExtensionsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchKeyListener implements View.OnKeyListener {
    // Selects which screen's listener body runs
    public final int kind;
    /**
     * Stored as the shared base type and cast per kind. A kind that does not match the fragment
     * and binding passed in makes the casts throw ClassCastException.
     */
    public final BaseSetupFragment fragment;
    public final Object binding;

    public SearchKeyListener(BaseSetupFragment fragment, Object binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean z;
        int defaultPosition;
        switch (this.kind) {
            case 0:
                MedicalRecordSearchFragment medicalRecordSearchFragment = (MedicalRecordSearchFragment) this.fragment;
                MedicalRecordSearchBinding medicalRecordSearchBinding = (MedicalRecordSearchBinding) this.binding;
                defaultPosition = MedicalRecordSearchFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(medicalRecordSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(medicalRecordSearchBinding, "$this_setupListener");
                // Enter key pressed down
                if (keyEvent.getAction() == 0 && i == 66) {
                    medicalRecordSearchFragment.setSearchQuery(medicalRecordSearchBinding.edSearch.getText().toString());
                    // The query is stored first, so loadRecords is called with the text just typed
                    // already set on the fragment.
                    medicalRecordSearchFragment.loadRecords();
                    break;
                } else {
                    // The key-up half of an Enter press and every other key end here and return
                    // false. So one press starts one search, and other keys still reach the view.
                    z = false;
                    return z;
                }
            default:
                MyPackageSearchFragment myPackageSearchFragment = (MyPackageSearchFragment) this.fragment;
                MyPackageSearchBinding myPackageSearchBinding = (MyPackageSearchBinding) this.binding;
                defaultPosition = MyPackageSearchFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(myPackageSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(myPackageSearchBinding, "$this_setupListener");
                // Enter key pressed down
                if (!(keyEvent.getAction() == 0 && i == 66)) {
                    return false;
                }
                // The text lands in the fragment's searchQuery field, which is also the value
                // passed as the last argument of searchSalePackages below.
                myPackageSearchFragment.searchQuery = myPackageSearchBinding.etSearch.getText().toString();
                ProgressBar progressBar = myPackageSearchBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // The bar is made visible before the request starts. Nothing in this listener
                // hides it again.
                ViewExtensionsKt.show(progressBar);
                myPackageSearchFragment.getViewModel().searchSalePackages(myPackageSearchFragment.getNavArgs().patientId, myPackageSearchFragment.getViewModel().getFilter().getFromDate(), myPackageSearchFragment.getViewModel().getFilter().getToDate(), myPackageSearchFragment.searchQuery);
                break;
        }
        // Only the branches that started a search break out to here, so true is returned just for
        // a handled Enter press.
        z = true;
        return z;
    }
}
