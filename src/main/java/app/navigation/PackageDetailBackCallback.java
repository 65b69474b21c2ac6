/*
 * Intercepts back presses for PackageDetailFragment. It logs a BuyPackage cancel event, then
 * either restarts the host activity at the home graph or pops the navigation back stack. Which one
 * depends on whether the screen was opened with an isEntryAds argument.
 */
package app.navigation;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import events.BuyPackage;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.NavHostActivity;
import dev.quatavel.heal.features.belmedex.detail.PackageDetailFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class PackageDetailBackCallback extends OnBackPressedCallback {
    public final PackageDetailFragment fragment;

    public PackageDetailBackCallback(PackageDetailFragment fragment) {
        // Passing true makes the callback enabled from the start, so it handles back presses as
        // soon as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        PackageDetailFragment packageDetailFragment = this.fragment;
        int i = PackageDetailFragment.DEFAULT_INDEX;
        packageDetailFragment.getPackageDetailViewModel().trackBuyPackage(new BuyPackage("cancel", null, null));
        // Any non-null isEntryAds, even an empty string, takes the restart path instead of popping
        // the back stack.
        if (this.fragment.getNavArgs().isEntryAds != null) {
            Intent intent = NavHostActivity.Companion.createIntent(this.fragment.requireActivity(), R.id.home_nav_graph);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.fragment.requireActivity().finish();
            this.fragment.startActivity(intent);
            return;
        }
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
