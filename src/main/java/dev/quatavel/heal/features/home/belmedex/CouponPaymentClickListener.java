/*
 * Forwards a coupon-payment click to the static handler of one of four screens, picked by the
 * integer given at construction. Every handler receives the same coupon, purchase result and
 * payment sheet binding, and the stored fragment is cast to that screen's type. For type 1, type 2
 * and any other value, the dialog is passed into the handler. For type 0, the listener dismisses
 * the dialog itself right after the handler returns.
 */
package dev.quatavel.heal.features.home.belmedex;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.BottomSheetPaymentMethodBinding;
import app.binding.PackageFacilityBinding;
import app.model.PurchasePackageResult;
import app.ui2.ViewExtensionsKt;

import appointment.LocalPaymentMethod;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;
import dev.quatavel.heal.domain.coupon.model.Coupon;
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage;
import dev.quatavel.heal.features.home.belmedex.gift.HomePurchaseGiftFragment;
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment;
import dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageFragment;

import java.util.Objects;

import payment2.PurchasePackageUseCase;
import util.ObjectUtils;

public final class CouponPaymentClickListener implements View.OnClickListener {
    // Selects which screen's coupon payment handler runs.
    public final int type;
    public final Coupon coupon;
    public final BottomSheetDialog bottomSheetDialog;
    public final PurchasePackageResult result;
    public final BottomSheetPaymentMethodBinding bottomSheetBinding;
    /**
     * Held as Object and cast inside each branch. The constructor accepts any
     * CoroutinesBaseFragment, so the fragment must match the chosen type, or the cast throws
     * ClassCastException on click.
     */
    public final Object fragment;

    /**
     * Keeps what the branches pass on; nothing is checked for null here, so a null only surfaces
     * inside the handler or at dismiss.
     */
    public CouponPaymentClickListener(Coupon coupon, PurchasePackageResult purchasePackageResult, CoroutinesBaseFragment coroutinesBaseFragment, BottomSheetPaymentMethodBinding bottomSheetPaymentMethodBinding, BottomSheetDialog bottomSheetDialog2, int i) {
        this.type = i;
        this.coupon = coupon;
        this.result = purchasePackageResult;
        this.fragment = coroutinesBaseFragment;
        this.bottomSheetBinding = bottomSheetPaymentMethodBinding;
        this.bottomSheetDialog = bottomSheetDialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ChooseFacilityFragment chooseFacilityFragment = (ChooseFacilityFragment) this.fragment;
                    ChooseFacilityFragment.onCouponPaymentClick(this.coupon, this.result, chooseFacilityFragment,
                            this.bottomSheetBinding);
                        // Only this branch dismisses the sheet here, after the handler has run,
                        // because the ChooseFacility handler is not given the dialog.
                        this.bottomSheetDialog.dismiss();
                    return;
                }
            case 1:
                HomePurchaseGiftFragment.onCouponPaymentClick(this.coupon, this.result, (HomePurchaseGiftFragment) this.fragment,
                        this.bottomSheetBinding, this.bottomSheetDialog);
                return;
            case 2:
                PackageFacilityFragment.onCouponPaymentClick(this.coupon, this.result, (PackageFacilityFragment) this.fragment,
                        this.bottomSheetBinding, this.bottomSheetDialog);
                return;
            // Every value other than 0, 1 and 2 reaches the gift-package purchase screen's
            // handler.
            default:
                PurchaseGiftPackageFragment.onCouponPaymentClick(this.coupon, this.result,
                        (PurchaseGiftPackageFragment) this.fragment, this.bottomSheetBinding, this.bottomSheetDialog);
                return;
        }
    }
}
