/*
 * Handles two click actions on InvestigationCommentFragment, chosen by the action code fixed at
 * construction. Action 0 pops the navigation back stack. Any other value shows the fragment's
 * dialog and asks InvestigationDetailViewModel to download the investigation named by the
 * fragment's navigation arguments.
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

public final class InvestigationCommentClickListener implements View.OnClickListener {

    /**
     * 0 selects back navigation; any other value, such as 1, selects the download path.
     */
    public final int action;
    public final InvestigationCommentFragment fragment;

    public InvestigationCommentClickListener(
        final InvestigationCommentFragment fragment,
        final int action
    ) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                InvestigationCommentFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            default:
                InvestigationCommentFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The dialog may not exist yet; the null check lets the download start without it.
                Dialog dialog = fragment2.dialog;
                if (dialog != null) {
                    dialog.show();
                }
                // The fragment's ViewModel must be an InvestigationDetailViewModel, or this cast
                // throws ClassCastException.
                InvestigationDetailViewModel investigationDetailViewModel = (InvestigationDetailViewModel) fragment2.getViewModel();
                InvestigationDetailQuery query = fragment2.getNavArgs().investigationQuery;
                // getClass() acts only as a null check, throwing NullPointerException if the
                // ViewModel is null.
                investigationDetailViewModel.getClass();
                // A null investigationQuery in the navigation arguments stops the click here,
                // before the download is requested.
                Intrinsics.checkNotNullParameter(query, "query");
                investigationDetailViewModel.downloadInvestigationForComment(query);
        }
    }

}
