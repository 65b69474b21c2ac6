/*
 * One click listener class serves several controls on the online/in-person reschedule screen, with
 * the action code chosen at construction deciding the behaviour. Code 0 goes back, 1 opens a
 * bottom sheet offering two options, and 2 opens terms and conditions. Any other value opens the
 * consent form. The navigation controller is looked up from the fragment on each click rather than
 * stored.
 */
package reschedule;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.binding.DialogBinding;
import app.di2.BuilderHelpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonOptionClickListener;
import dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonRescheduleFragment;

import navigation.ondemand.DismissClickListener;

import androidx.navigation.fragment.NavHostFragment;

public final class RescheduleClickListener implements View.OnClickListener {
    /**
     * Codes 0, 1 and 2 have their own branches and every other value falls into the consent-form
     * branch, so a new behaviour needs its own case.
     */
    public final int action;
    public final OnlineInPersonRescheduleFragment fragment;

    public RescheduleClickListener(OnlineInPersonRescheduleFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OnlineInPersonRescheduleFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // Returns to the previous destination; the boolean result of popBackStack is
                // ignored.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            case 1:
                // Bottom sheet with the two options and a dismiss button
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext(), R.style.UpdateProfileBottomSheetStyle);
                DialogBinding dialogBinding = DialogBinding.inflateChooseAttachment(fragment.getLayoutInflater());
                bottomSheetDialog.setContentView(dialogBinding.asLinearLayout());
                // Listeners are attached after the sheet is shown. Both option rows get
                // OnlineInPersonOptionClickListener with the fragment and the same dialog, told
                // apart by codes 0 and 1. The button gets a DismissClickListener for that dialog.
                bottomSheetDialog.show();
                ((RelativeLayout) dialogBinding.quaternaryView).setOnClickListener(new OnlineInPersonOptionClickListener(fragment, bottomSheetDialog, 0));
                ((RelativeLayout) dialogBinding.quinaryView).setOnClickListener(new OnlineInPersonOptionClickListener(fragment, bottomSheetDialog, 1));
                ((Button) dialogBinding.primaryView).setOnClickListener(new DismissClickListener(bottomSheetDialog, 7));
                return;
            case 2:
                // Passing null sends no arguments to the destination.
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_onlineInPersonRescheduleFragment_to_termsAndConditionsFragment, null);
                return;
            default:
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_onlineInPersonRescheduleFragment_to_consentFormFragment, null);
                return;
        }
    }
}
