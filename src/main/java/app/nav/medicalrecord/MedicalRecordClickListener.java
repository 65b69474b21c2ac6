/*
 * Handles clicks on the medical record main screen. Kind 0 navigates to the search screen. Any
 * other kind navigates to the home graph and clears the main graph from the back stack, using the
 * same options as MedicalRecordBackCallback.
 */
package app.nav.medicalrecord;

import android.view.View;

import app.di2.BuilderHelpers;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainFragment;

import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

public final class MedicalRecordClickListener implements View.OnClickListener{
    public final MedicalRecordMainFragment fragment;
    /**
     * Chosen once at construction, so one listener instance always performs the same navigation.
     */
    public final int kind;
    
    @Override
    public final void onClick(android.view.View view) {
        final int id = kind;
        // 0 opens the search screen, anything else returns to the home graph
        switch (id) {
            case 0: {
                // Follows the action to the search fragment with no arguments.
                BuilderHelpers.navigate(NavHostFragment.findNavController(fragment), R.id.action_medicalRecordMainFragment_to_medicalRecordSearchFragment, null);
                break;
            }
            default: {
                // Popping main_nav_graph inclusive means back from home does not return to this
                // screen.
                NavHostFragment.findNavController(fragment).navigate(R.id.home_nav_graph, null, new NavOptions(false, false, R.id.main_nav_graph, true, false, -1, -1, -1, -1));
                break;
            }
        }
    }  public MedicalRecordClickListener(MedicalRecordMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
