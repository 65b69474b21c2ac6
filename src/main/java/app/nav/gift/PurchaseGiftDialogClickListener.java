/*
 * Click handler for buttons inside a dialog on the purchase gift screen. For every type value, a
 * click resets the fragment's paymentType to 0 and then dismisses the dialog object given at
 * construction. Any earlier paymentType is discarded either way.
 */
package app.nav.gift;

import android.view.View;

import dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseGiftDialogClickListener implements View.OnClickListener {
    public final int type;
    public final PurchaseGiftPackageFragment fragment;

    /**
     * Held so the click can dismiss it after updating the fragment.
     */
    public final androidx.appcompat.app.d_2 dialog;

    public PurchaseGiftDialogClickListener(PurchaseGiftPackageFragment purchaseGiftPackageFragment, androidx.appcompat.app.d_2 alertDialog, int type) {
        this.type = type;
        this.fragment = purchaseGiftPackageFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PurchaseGiftPackageFragment owner = this.fragment;
                d.k_2 shownDialog = this.dialog;
                int state = PurchaseGiftPackageFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                // paymentType is written before dismiss, so anything that runs on dismissal
                // already sees the reset value.
                owner.paymentType = 0;
                shownDialog.dismiss();
                return;
            }
            default: {
                PurchaseGiftPackageFragment owner = this.fragment;
                d.k_2 shownDialog = this.dialog;
                int state = PurchaseGiftPackageFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                owner.paymentType = 0;
                shownDialog.dismiss();
                return;
            }
        }
    }
}
