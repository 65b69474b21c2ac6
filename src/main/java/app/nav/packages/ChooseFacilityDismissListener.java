/*
 * Click handler that resets the fragment's paymentType to 0 and then dismisses a dialog. Every
 * type value runs the same steps, so type does not change the behaviour.
 */
package app.nav.packages;

import android.view.View;

import androidx.appcompat.app.d_2;

import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.features.home.belmedex.ChooseFacilityFragment;

import dialogs.Dialog2;

public final class ChooseFacilityDismissListener implements View.OnClickListener {
    public final int type;
    public final ChooseFacilityFragment fragment;
    public final d_2 dialog;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ChooseFacilityFragment fragment = this.fragment;
                Dialog2 dialog = this.dialog;
                int defaultPaymentType = ChooseFacilityFragment.DEFAULT_PAYMENT_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both references are checked before the field changes, so a null fails without
                // touching paymentType.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The reset comes before dismiss, so code reacting to the dismissal already sees
                // paymentType 0.
                fragment.paymentType = 0;
                dialog.dismiss();
                break;
            }
            default: {
                ChooseFacilityFragment fragment = this.fragment;
                Dialog2 dialog = this.dialog;
                int defaultPaymentType = ChooseFacilityFragment.DEFAULT_PAYMENT_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                fragment.paymentType = 0;
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * type is stored, but every branch of onClick does the same work.
     */
    public ChooseFacilityDismissListener(ChooseFacilityFragment fragment, d_2 dialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
