/*
 * Handles clicks on the appointment detail screen, with the kind fixed at construction picking the
 * action. Kind 0 and every kind other than 1 pop the navigation back stack. Kind 1 opens a bottom
 * sheet for choosing an attachment, wiring two option rows to PhotoSourceClickListener variants 0
 * and 1 and the button to a DismissClickListener, all holding the same dialog.
 */
package app.navigation.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.binding.DialogBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.appointment.detail.AppointmentDetailFragment;
import dev.quatavel.heal.features.appointment.detail.PhotoSourceClickListener;

import navigation.ondemand.DismissClickListener;
import androidx.navigation.fragment.NavHostFragment;

public final class AppointmentDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final AppointmentDetailFragment fragment;

    public AppointmentDetailClickListener(AppointmentDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppointmentDetailFragment appointmentDetailFragment = this.fragment;
                // The static read only triggers the fragment's class initialisation.
                int classInit = AppointmentDetailFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(appointmentDetailFragment, "this$0");
                // popBackStack returns false when nothing can be popped, and that result is
                // ignored here.
                NavHostFragment.findNavController(appointmentDetailFragment).popBackStack();
                return;
            }
            case 1: {
                AppointmentDetailFragment appointmentDetailFragment2 = this.fragment;
                int classInit = AppointmentDetailFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(appointmentDetailFragment2, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch relies on the click arriving while the fragment is attached.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(appointmentDetailFragment2.requireContext(), R.style.UpdateProfileBottomSheetStyle);
                final DialogBinding binding = DialogBinding.inflateChooseAttachment(appointmentDetailFragment2.getLayoutInflater());
                // The sheet is filled and shown first, and the listeners are attached afterwards;
                // all three listeners share this one dialog instance.
                bottomSheetDialog.setContentView(binding.getRoot());
                bottomSheetDialog.show();
                ((RelativeLayout) binding.quaternaryView).setOnClickListener(new PhotoSourceClickListener(appointmentDetailFragment2, bottomSheetDialog, 0));
                ((RelativeLayout) binding.quinaryView).setOnClickListener(new PhotoSourceClickListener(appointmentDetailFragment2, bottomSheetDialog, 1));
                ((Button) binding.primaryView).setOnClickListener(new DismissClickListener(bottomSheetDialog, 5));
                return;
            }
            // Behaves the same as kind 0, and any kind other than 0 and 1 lands here.
            default: {
                AppointmentDetailFragment appointmentDetailFragment3 = this.fragment;
                int classInit = AppointmentDetailFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(appointmentDetailFragment3, "this$0");
                NavHostFragment.findNavController(appointmentDetailFragment3).popBackStack();
                return;
            }
        }
    }
}
