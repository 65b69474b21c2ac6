/*
 * Click handler for the profile screen's controls, with clickType chosen at construction. Type 0
 * opens profile update with owner_mode false. Type 1 opens the patient QR screen with the current
 * name state. Type 2 pops the back stack. Any other value opens the add-family-member dialog.
 */
package profile2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Every value outside 0 to 2 falls to the add-family-member branch.
     */
    public final int clickType;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.clickType = i;
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                // owner_mode is passed explicitly as false for this entry point.
                bundle.putBoolean("owner_mode", false);
                navController.navigate(R.id.action_profileFragment_to_profileUpdateFragment, bundle, null);
                return;
            }
            case 1: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The name state's current value is sent as "qr_string". If no value has been set
                // yet, the click does nothing.
                String str = (String) fragment.getViewModel().getNameState().getValue();
                if (str != null) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("qr_string", str);
                    navController.navigate(R.id.action_profileFragment_to_patientQRFragment, bundle, null);
                    return;
                }
                return;
            }
            case 2: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Returns to the previous destination, and nothing is sent back to it.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            default: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                // Uses AddFamilyMemberAction with a null reason, so its bundle holds a null
                // "reason".
                navController.navigate(new AddFamilyMemberAction(null));
                return;
            }
        }
    }
}
