/*
 * Routes a tap on a coupon's apply button to the purchase step of one of several payment screens,
 * chosen by an integer kind fixed at construction. The two constructors fill the same three
 * untyped slots in different orders, and onClick casts them back according to kind. A kind and its
 * constructor must therefore match, or the casts throw ClassCastException. Kind 0 runs the
 * subscription purchase inline: unless the coupon is free it checks that a payment method is
 * chosen, then shows a spinner and hands the plan, the coupon code and two callbacks to the view
 * model. Kinds 1 to 7 and any other value forward to static helpers on the fragment screens.
 */
package dev.quatavel.heal.features.home.chatlist.subscription;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.BottomSheetPaymentMethodBinding;
import binding.SubscriptionBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;
import dev.quatavel.heal.domain.coupon.model.Coupon;
import dev.quatavel.heal.domain.firestorechat.model.Plan;
import dev.quatavel.heal.features.home.belmedex.ChooseFacilityFragment;
import dev.quatavel.heal.features.home.belmedex.gift.HomePurchaseGiftFragment;
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment;
import dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageFragment;


import java.util.Objects;

import app.model.PurchasePackageParam;

import app.ui2.ViewExtensionsKt;

import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class CouponApplyClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 0, 1, 3, 5 and 7 expect the first constructor's slot
     * layout; kinds 2, 4, 6 and any other value expect the second.
     */
    public final int kind;
    /**
     * What the untyped slots first, second and third hold depends on which constructor filled
     * them. onClick casts them by kind, so building a kind with the wrong constructor throws on
     * the first tap.
     */
    public final Object first;
    public final Object second;
    /**
     * The coupon fills the same slot under both constructors and is passed to every branch.
     */
    public final Coupon coupon;
    public final Object third;

    /**
     * Layout for the payment-chooser kinds: first is the fragment, second the bottom-sheet
     * binding, third the bottom-sheet dialog.
     */
    public CouponApplyClickListener(Coupon coupon, CoroutinesBaseFragment coroutinesBaseFragment, BottomSheetPaymentMethodBinding bottomSheetPaymentMethodBinding, BottomSheetDialog bottomSheetDialog, int kind) {
        this.kind = kind;
        this.coupon = coupon;
        this.first = coroutinesBaseFragment;
        this.second = bottomSheetPaymentMethodBinding;
        this.third = bottomSheetDialog;
    }

    /**
     * Layout for the repurchase kinds: first is the AlertDialog, second the fragment, third the
     * PurchasePackageParam.
     */
    public CouponApplyClickListener(AlertDialog dialog, CoroutinesBaseFragment coroutinesBaseFragment, Coupon coupon, PurchasePackageParam purchasePackageParam, int kind) {
        this.kind = kind;
        this.first = dialog;
        this.second = coroutinesBaseFragment;
        this.coupon = coupon;
        this.third = purchasePackageParam;
    }

    /**
     * Reads the fragment's state at tap time, not at construction, so its currently selected plan
     * and payment method are the ones used.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Coupon coupon = this.coupon;
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.first;
                BottomSheetPaymentMethodBinding bottomSheetPaymentMethodBinding = (BottomSheetPaymentMethodBinding) this.second;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.third;
                // These checks throw at once if the coupon or any slot is null, before any view is
                // changed.
                Intrinsics.checkNotNullParameter(coupon, "$coupon");
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetPaymentMethodBinding, "$bottomSheetBinding");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // A coupon whose noCharge is 1 skips the payment-method requirement. Any other
                // value, for example 0, with no method selected shows the alert text and returns,
                // leaving the sheet open for another try.
                if (coupon.getNoCharge() != 1 && subscriptionFragment.getSelectedPaymentMethod() == null) {
                    TextView textView = bottomSheetPaymentMethodBinding.alertText;
                    Intrinsics.checkNotNullExpressionValue(textView, "bottomSheetBinding.tvAlert");
                    ViewExtensionsKt.show(textView);
                    return;
                }
                // Hides the alert again in case an earlier tap showed it.
                TextView textView2 = bottomSheetPaymentMethodBinding.alertText;
                Intrinsics.checkNotNullExpressionValue(textView2, "bottomSheetBinding.tvAlert");
                ViewExtensionsKt.hideGone(textView2);
                // Requires the fragment's view binding to still exist; checkNotNull throws if it
                // is null.
                ViewBinding viewBinding = subscriptionFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ProgressBar progressBar = ((SubscriptionBinding) viewBinding).pbLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoading");
                // This method shows the spinner but never hides it.
                ViewExtensionsKt.show(progressBar);
                SubscriptionViewModel subscriptionViewModel = subscriptionFragment.getSubscriptionViewModel();
                // checkNotNull throws if no plan is selected.
                Plan plan = subscriptionFragment.getSelectedPlan();
                Intrinsics.checkNotNull(plan);
                String couponCode = coupon.getCode();
                // Both callbacks hold the fragment and the bottom-sheet dialog, so the outcome is
                // handled against this sheet; the success callback also holds the coupon.
                CouponCodeApplyingCallback subscriptionFragment$showPaymentMethodChooserBottomSheetWithCouponCodeApplying$2$1 = new CouponCodeApplyingCallback(subscriptionFragment, coupon, bottomSheetDialog);
                PurchaseCouponErrorCallback subscriptionFragment$showPaymentMethodChooserBottomSheetWithCouponCodeApplying$2$2 = new PurchaseCouponErrorCallback(subscriptionFragment, bottomSheetDialog);
                Objects.requireNonNull(subscriptionViewModel);
                Intrinsics.checkNotNullParameter(couponCode, "couponCode");
                subscriptionViewModel.purchaseSubscriptionWithCoupon(plan, couponCode, subscriptionFragment$showPaymentMethodChooserBottomSheetWithCouponCodeApplying$2$1, subscriptionFragment$showPaymentMethodChooserBottomSheetWithCouponCodeApplying$2$2);
                return;
            // Each remaining kind passes its cast slots to a static helper, in the order the
            // constructor stored them.
            case 1:
                ChooseFacilityFragment.showPaymentChooserWithCoupon(this.coupon, (ChooseFacilityFragment) this.first, (BottomSheetPaymentMethodBinding) this.second, (BottomSheetDialog) this.third);
                return;
            case 2:
                ChooseFacilityFragment.purchaseAgainWithCoupon((AlertDialog) this.first, (ChooseFacilityFragment) this.second, this.coupon, (PurchasePackageParam) this.third);
                return;
            case 3:
                HomePurchaseGiftFragment.showPaymentChooserWithCoupon(this.coupon, (HomePurchaseGiftFragment) this.first, (BottomSheetPaymentMethodBinding) this.second, (BottomSheetDialog) this.third);
                return;
            case 4:
                HomePurchaseGiftFragment.purchaseAgainWithCoupon((AlertDialog) this.first, (HomePurchaseGiftFragment) this.second, this.coupon, (PurchasePackageParam) this.third);
                return;
            case 5:
                PackageFacilityFragment.payWithCoupon(this.coupon, (PackageFacilityFragment) this.first, (BottomSheetPaymentMethodBinding) this.second, (BottomSheetDialog) this.third);
                return;
            case 6:
                PackageFacilityFragment.repurchaseWithCoupon((AlertDialog) this.first, (PackageFacilityFragment) this.second, this.coupon, (PurchasePackageParam) this.third);
                return;
            case 7:
                PurchaseGiftPackageFragment.onCouponApplyPaymentSelected(this.coupon, (PurchaseGiftPackageFragment) this.first, (BottomSheetPaymentMethodBinding) this.second, (BottomSheetDialog) this.third);
                return;
            // Any kind outside 0 to 7 lands here, so it must be built with the second
            // constructor's layout.
            default:
                PurchaseGiftPackageFragment.buyAgainWithCoupon((AlertDialog) this.first, (PurchaseGiftPackageFragment) this.second, this.coupon, (PurchasePackageParam) this.third);
                return;
        }
    }
}
