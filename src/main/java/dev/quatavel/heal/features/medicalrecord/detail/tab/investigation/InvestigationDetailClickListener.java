/*
 * Handles clicks on InvestigationDetailFragment according to the action code given at
 * construction. Action 0 pops the navigation back stack. Any other value shows the progress dialog
 * and builds an InvestigationDetailQuery from seven fields of the navigation arguments' uiData.
 * That query is then passed to the fragment's ViewModel to download the investigation.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation;

import android.app.Dialog;
import android.view.View;

import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailQuery;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InvestigationDetailClickListener implements View.OnClickListener {

    /**
     * 0 means go back; any other number, such as 1, means download.
     */
    public final int action;
    public final InvestigationDetailFragment fragment;

    public InvestigationDetailClickListener(
            final InvestigationDetailFragment fragment,
            final int action
    ) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                InvestigationDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            default:
                InvestigationDetailFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Skipped when no progress dialog has been created; the download request still
                // goes out.
                Dialog dialog = fragment3.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
                // The seven values are passed by position in this order, so reordering the getters
                // changes which value reaches each constructor parameter.
                InvestigationDetailQuery query = new InvestigationDetailQuery(
                    fragment3.getArgs().uiData.getFacilityId(),
                    fragment3.getArgs().uiData.getRegistrationId(),
                    fragment3.getArgs().uiData.getDiagSampleId(),
                    fragment3.getArgs().uiData.getServiceId(),
                    fragment3.getArgs().uiData.getOPip(),
                    fragment3.getArgs().uiData.getDepartmentId(),
                    fragment3.getArgs().uiData.getDoctorName()
                );
                InvestigationDetailViewModel investigationDetailViewModel = fragment3.getViewModel();
                // getClass() only forces a NullPointerException if getViewModel returned null; it
                // has no other effect.
                investigationDetailViewModel.getClass();
                investigationDetailViewModel.downloadInvestigation(query);
        }
    }
}
