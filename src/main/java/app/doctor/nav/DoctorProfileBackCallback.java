/*
 * Overrides the system back press on the doctor profile screen. When the profile was opened with
 * an entry-ads argument, back restarts the host activity at the home navigation graph in a cleared
 * task. Otherwise it pops the profile off the back stack, the same logic as action 0 of
 * DoctorProfileClickListener.
 */
package app.doctor.nav;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.NavHostActivity;
import dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class DoctorProfileBackCallback extends OnBackPressedCallback {
    public final DoctorProfileFragment fragment;

    public DoctorProfileBackCallback(DoctorProfileFragment fragment) {
        // Passing true enables the callback at once, so every back press is intercepted while it
        // is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        DoctorProfileFragment profileFragment = this.fragment;
        // Only null-ness is tested: any string, even "false", takes the restart path.
        if (profileFragment.getNavArgs().isEntryAds != null) {
            Intent intent = NavHostActivity.Companion.createIntent(profileFragment.requireActivity(), R.id.home_nav_graph);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            profileFragment.requireActivity().finish();
            profileFragment.startActivity(intent);
            return;
        }
        NavHostFragment.findNavController(profileFragment).popBackStack();
    }
}
