/*
 * Click handler for the on-demand reschedule screen that either pops the fragment off the
 * navigation back stack or builds and shows a bottom sheet of reschedule options. The sheet's two
 * option rows get OnDemandOptionClickListener instances with kinds 0 and 1, and its button gets a
 * DismissClickListener, each holding the same dialog.
 */
package app.reschedule;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.binding.DialogBinding;
import navigation.ondemand.DismissClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandOptionClickListener;
import dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandRescheduleFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OnDemandRescheduleClickListener implements android.view.View.OnClickListener {
    public final OnDemandRescheduleFragment fragment;
    /**
     * Fixed at construction; any nonzero value, not just 1, selects the sheet branch.
     */
    public final int kind;

    public OnDemandRescheduleClickListener(OnDemandRescheduleFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    // Kind 0 navigates back; any other kind opens the reschedule options bottom sheet.
    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            OnDemandRescheduleFragment fragment = this.fragment;
            // Throws naming this$0 if the fragment reference is null.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A new dialog is created on each click, so repeated taps open separate sheets.
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext(), R.style.UpdateProfileBottomSheetStyle);
            DialogBinding bind = DialogBinding.bind(fragment.x());
            bottomSheetDialog.setContentView(bind.asLinearLayout());
            bottomSheetDialog.show();
            ((RelativeLayout) bind.quaternaryView).setOnClickListener(new OnDemandOptionClickListener(fragment, bottomSheetDialog, 0));
            ((RelativeLayout) bind.quinaryView).setOnClickListener(new OnDemandOptionClickListener(fragment, bottomSheetDialog, 1));
            ((Button) bind.primaryView).setOnClickListener(new DismissClickListener(bottomSheetDialog, 6));
            // Returning here keeps the sheet branch from also popping the back stack.
            return;
        }
        OnDemandRescheduleFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
