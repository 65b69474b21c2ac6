/*
 * Click handler for ApplyCouponFragment whose behaviour is chosen by kind. Kind 0 clears the view
 * model's selected coupon. Any other kind applies the selected coupon, or pops the navigation back
 * stack when none is selected. Both paths share selectedCouponFlow, so a kind-0 click followed by
 * another click makes the second one navigate back.
 */
package app.result;

import android.view.View;


import dev.quatavel.heal.domain.coupon.model.Coupon;
import dev.quatavel.heal.features.applycoupon.ApplyCouponFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class ApplyCouponClickListener implements View.OnClickListener {
    public final int kind;
    public final ApplyCouponFragment fragment;

    public ApplyCouponClickListener(ApplyCouponFragment applyCouponFragment, int i) {
        this.kind = i;
        this.fragment = applyCouponFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int i = ApplyCouponFragment.$stable;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Setting null here means a later apply click finds no coupon and leaves the
                // screen instead.
                this.fragment.getViewModel().selectedCouponFlow.setValue(null);
                return;
            }
            default: {
                int i = ApplyCouponFragment.$stable;
                ApplyCouponFragment applyCouponFragment = this.fragment;
                Intrinsics.checkNotNullParameter(applyCouponFragment, "this$0");
                // The flow's value is read at click time, so the coupon applied is whichever one
                // is selected at that moment.
                Coupon coupon = (Coupon) applyCouponFragment.getViewModel().selectedCouponFlow.getValue();
                if (coupon != null) {
                    applyCouponFragment.applyCoupon(coupon);
                } else {
                    // With no coupon selected, the apply click only navigates back and applies
                    // nothing.
                    NavHostFragment.findNavController(applyCouponFragment).popBackStack();
                }
                return;
            }
        }
    }
}
