/*
 * Runs the keyboard's search action for two search screens: kind 0 selects the medical-record
 * search and any other value selects the package search. Both branches read the typed text, store
 * it as the screen's query and start a load. The package branch also shows its progress bar and
 * passes the patient id and the filter's date bounds to searchSalePackages. Returning true marks
 * the action as consumed, and any other action id returns false so it is handled elsewhere.
 */
package dev.quatavel.heal.features.medicalrecord.search;

import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    // Selects which screen's listener body runs
    public final int kind;
    /**
     * Stored as the shared base type and cast per kind. The kind must match the fragment and
     * binding passed in, or the casts throw ClassCastException.
     */
    public final BaseSetupFragment fragment;
    public final Object binding;

    public SearchEditorActionListener(BaseSetupFragment fragment, Object binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        int defaultPosition;
        switch (this.kind) {
            case 0:
                MedicalRecordSearchFragment medicalRecordSearchFragment = (MedicalRecordSearchFragment) this.fragment;
                MedicalRecordSearchBinding medicalRecordSearchBinding = (MedicalRecordSearchBinding) this.binding;
                defaultPosition = MedicalRecordSearchFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(medicalRecordSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(medicalRecordSearchBinding, "$this_setupListener");
                // Search action from the keyboard
                if (i == 3) {
                    medicalRecordSearchFragment.setSearchQuery(medicalRecordSearchBinding.edSearch.getText().toString());
                    // The query is set before loadRecords is called, so the text just typed is
                    // already stored when the load starts.
                    medicalRecordSearchFragment.loadRecords();
                    break;
                } else {
                    z = false;
                    return z;
                }
            default:
                MyPackageSearchFragment myPackageSearchFragment = (MyPackageSearchFragment) this.fragment;
                MyPackageSearchBinding myPackageSearchBinding = (MyPackageSearchBinding) this.binding;
                defaultPosition = MyPackageSearchFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(myPackageSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(myPackageSearchBinding, "$this_setupListener");
                // Search action from the keyboard
                if (!(i == 3)) {
                    return false;
                }
                // The text is kept in the fragment's searchQuery field, and that same field is
                // then read back as the last argument of the search call.
                myPackageSearchFragment.searchQuery = myPackageSearchBinding.etSearch.getText().toString();
                ProgressBar progressBar = myPackageSearchBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // The progress bar is shown before the request starts. Nothing in this listener
                // hides it again.
                ViewExtensionsKt.show(progressBar);
                myPackageSearchFragment.getViewModel().searchSalePackages(myPackageSearchFragment.getNavArgs().patientId, myPackageSearchFragment.getViewModel().getFilter().getFromDate(), myPackageSearchFragment.getViewModel().getFilter().getToDate(), myPackageSearchFragment.searchQuery);
                break;
        }
        // Only the two branches that started a search reach this point, so true always means a
        // search was started.
        z = true;
        return z;
    }
}
