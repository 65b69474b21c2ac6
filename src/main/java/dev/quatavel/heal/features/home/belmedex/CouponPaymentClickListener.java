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

/**
 * One click handler is shared by four screens. The fragment must be the class that matches type,
 * or its cast throws ClassCastException.
 */
public final class CouponPaymentClickListener implements View.OnClickListener {
    // Selects which screen's coupon payment handler runs.
    public final int type;
    public final Coupon coupon;
    public final BottomSheetDialog bottomSheetDialog;
    public final PurchasePackageResult result;
    public final BottomSheetPaymentMethodBinding bottomSheetBinding;
    public final CoroutinesBaseFragment fragment;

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
        // 0 is ChooseFacilityFragment, 1 is HomePurchaseGiftFragment and 2 is
        // PackageFacilityFragment. Any other value goes to PurchaseGiftPackageFragment.
        switch (this.type) {
            case 0:
                {
                    ChooseFacilityFragment chooseFacilityFragment = (ChooseFacilityFragment) this.fragment;
                    // For couponType 1 no payment method is needed. The dialog is handed to the
                    // callbacks instead of being dismissed here.
                    if (this.coupon.couponType == 1) {
                        // The coupon alone pays for the package.
                        PurchasePackageUseCase.Params params = new PurchasePackageUseCase.Params(this.result.id, "COUPON", this.coupon.code);
                        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                        logger.d(ObjectUtils.taggedBuilder(logger, "PBAGAIN", "payment success=").append(this.result.id).toString());
                        chooseFacilityFragment.getViewModel().purchaseWithCoupon(params,
                                new ChooseFacilityFragment$showPaymentMethodChooserBottomSheetWithCouponCode$2$1(chooseFacilityFragment,
                                        this.bottomSheetDialog, this.result),
                                new ChooseFacilityFragment$showPaymentMethodChooserBottomSheetWithCouponCode$2$2(chooseFacilityFragment,
                                        this.bottomSheetDialog));
                    } else {
                        // With no method picked, only the alert is shown and no payment is
                        // created.
                        if (chooseFacilityFragment.selectedPaymentMethod == null) {
                            TextView tvAlert = this.bottomSheetBinding.tvAlert;
                            ViewExtensionsKt.show(tvAlert);
                        } else {
                            TextView tvAlert = this.bottomSheetBinding.tvAlert;
                            ViewExtensionsKt.hideGone(tvAlert);
                            ViewBinding binding = chooseFacilityFragment.binding;
                            // This throws if the fragment's view binding has already been
                            // released.
                            Objects.requireNonNull(binding);
                            ProgressBar pbLoading = ((PackageFacilityBinding) binding).pbLoading;
                            ViewExtensionsKt.show(pbLoading);
                            long resultId = this.result.id;
                            LocalPaymentMethod paymentMethod = chooseFacilityFragment.selectedPaymentMethod;
                            Objects.requireNonNull(paymentMethod);
                            String paymentMethodCode = paymentMethod.code;
                            String couponCode = this.coupon.code;
                            long packageId = chooseFacilityFragment.packageId;
                            // The package id comes from the fragment, while the result id comes
                            // from the earlier purchase result.
                            CreatePaymentForPackage.Params params = new CreatePaymentForPackage.Params(packageId, resultId,
                                    paymentMethodCode, couponCode);
                            // The count is reset so this new payment attempt starts from zero
                            // retries.
                            chooseFacilityFragment.retryCount = 0;
                            chooseFacilityFragment.getViewModel().createPayment(params);
                        }
                        this.bottomSheetDialog.dismiss();
                    }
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
            // Every type other than 0, 1 or 2 lands here.
            default:
                PurchaseGiftPackageFragment.onCouponPaymentClick(this.coupon, this.result,
                        (PurchaseGiftPackageFragment) this.fragment, this.bottomSheetBinding, this.bottomSheetDialog);
                return;
        }
    }
}
