/*
 * Click handler for the gift receiver screen, chosen by type: 0 pops the fragment's back stack,
 * and any other value navigates forward with the fragment's own navigation arguments. The fragment
 * and the type are fixed when the listener is built.
 */
package app.nav.gift;

import android.view.View;

import androidx.navigation.NavController;

import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;
import dev.quatavel.heal.features.belmedex.detail.gift.GiftReceiverFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GiftReceiverClickListener implements View.OnClickListener {
    // 0: navigate up; otherwise: continue to the purchase screen
    public final int type;
    public final GiftReceiverFragment fragment;

    public GiftReceiverClickListener(GiftReceiverFragment giftReceiverFragment, int type) {
        this.type = type;
        this.fragment = giftReceiverFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                GiftReceiverFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // popBackStack returns to the previous destination, and its boolean result is
                // ignored.
                NavHostFragment.findNavController(owner).popBackStack();
                return;
            }
            default: {
                GiftReceiverFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavController navController = NavHostFragment.findNavController(owner);
                // Both values are read from the fragment's current nav args and passed unchanged
                // into the forward action, so the next screen gets the same package and receiver.
                PackageDetail uiData = owner.getNavArgs().uiData;
                GiftReceiver receiverData = owner.getNavArgs().receiverData;
                Intrinsics.checkNotNullParameter(uiData, "uiData");
                Intrinsics.checkNotNullParameter(receiverData, "receiverData");
                navController.navigate(new GiftReceiverToPurchaseGiftPackageAction(uiData, receiverData));
                return;
            }
        }
    }
}
