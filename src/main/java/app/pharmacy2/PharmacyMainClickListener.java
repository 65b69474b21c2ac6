/*
 * Click listener class shared by two buttons on the pharmacy main screen; kind chooses the action
 * at click time.
 */
package app.pharmacy2;

import android.view.View;

import dev.quatavel.heal.features.pharmacy.main.PharmacyMainFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * kind 0 calls NavHostFragment.findNavController(fragment).popBackStack(). Any other value shows the emergency info dialog.
 */
public final class PharmacyMainClickListener implements View.OnClickListener {

    public final  int kind;
    public final PharmacyMainFragment fragment;
    public PharmacyMainClickListener(PharmacyMainFragment fragment, int kind) {
        this.kind =kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                 {
                    // The boolean returned by popBackStack, which says whether anything was
                    // popped, is ignored.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return;
                }

            default:
                 {
                    // Any kind other than 0 lands here.
                    fragment.showEmergencyInfoDialog();
                    return;
            }
        }
    }
}
