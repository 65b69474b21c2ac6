/*
 * Overrides the system back press on the medical record main screen. The press navigates to the
 * home graph and pops the back stack up to and including the main graph.
 */
package app.nav.medicalrecord;

import androidx.activity.OnBackPressedCallback;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainFragment;

import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

public final class MedicalRecordBackCallback extends OnBackPressedCallback {
    public final MedicalRecordMainFragment fragment;

    @Override
    public final void handleOnBackPressed() {
        // The NavOptions set popUpTo to main_nav_graph inclusive. The four -1 values mean no
        // custom enter, exit or pop animations.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.home_nav_graph, null, new NavOptions(false, false, R.id.main_nav_graph, true, false, -1, -1, -1, -1));
    }

    public MedicalRecordBackCallback(MedicalRecordMainFragment fragment) {
        // Passing true enables the callback at construction, so it intercepts back as soon as it
        // is registered.
        super(true);
        this.fragment = fragment;
    }
}
