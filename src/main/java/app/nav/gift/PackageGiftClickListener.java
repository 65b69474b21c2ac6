/*
 * Click handler for the package gift screen, chosen by type: 0 pops the back stack, and any other
 * value moves to the gift history destination. The fragment is held only so its NavController can
 * be found at click time.
 */
package app.nav.gift;

import android.view.View;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftFragment;

import app.di2.BuilderHelpers;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PackageGiftClickListener implements View.OnClickListener {
    // 0: navigate up; otherwise: open the gift history
    public final int type;
    public final PackageGiftFragment fragment;

    public PackageGiftClickListener(PackageGiftFragment packageGiftFragment, int type) {
        this.type = type;
        this.fragment = packageGiftFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PackageGiftFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavHostFragment.findNavController(owner).popBackStack();
                return;
            }
            default: {
                PackageGiftFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Navigates by action id with null arguments, so no bundle is passed to the
                // history screen from here.
                BuilderHelpers.navigateToDestination(
                        NavHostFragment.findNavController(owner),
                        R.id.action_packageGiftFragment_to_packageGiftHistoryFragment,
                        null);
                return;
            }
        }
    }
}
