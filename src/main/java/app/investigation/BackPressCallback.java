/*
 * Handles back presses for an InvestigationDetailFragment by popping that fragment's navigation
 * back stack instead of running the default back action.
 */
package app.investigation;

import androidx.activity.OnBackPressedCallback;


import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final InvestigationDetailFragment fragment;

    public BackPressCallback(InvestigationDetailFragment investigationDetailFragment) {
        // Starts enabled, so it intercepts back presses as soon as it is registered.
        super(true);
        this.fragment = investigationDetailFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
