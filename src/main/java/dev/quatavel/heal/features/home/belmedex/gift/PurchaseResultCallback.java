/*
 * Handles the result of the payment screen launched while buying a gift package, then moves the
 * purchase on or ends it. Both modes branch on the PaymentResult subtype. On Success,
 * PurchasePackageParams are built from the fragment's purchaseResult id and localPaymentMethod
 * type and passed to the view model's getPaymentData with a success handler and an error handler.
 * Failure hides the spinner and navigates to the purchase-fail screen, and Cancelled hides it and
 * shows an error dialog. Fragment fields are read only when the result arrives, so purchaseResult
 * and localPaymentMethod must be non-null by then.
 */
package dev.quatavel.heal.features.home.belmedex.gift;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;

import app.binding.PurchaseGiftPackageBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData;

import appointment.LocalPaymentMethod;

import app.ui2.ViewExtensionsKt;

import events.BuyPackage;


import app.nav.home2.HomePurchaseGiftToPurchaseFailAction;

import payment.PaymentResult;

import timber.log.Timber;

import payment2.PurchasePackageUseCase;

import app.model.PurchasePackageResult;

import androidx.viewbinding.ViewBinding;
import androidx.navigation.fragment.NavHostFragment;

public final class PurchaseResultCallback implements ActivityResultCallback<PaymentResult> {
    public final int mode;
    /**
     * Read for state and UI on every result; requireContext in the Cancelled branches throws
     * IllegalStateException if the fragment is no longer attached when the result comes back.
     */
    public final HomePurchaseGiftFragment fragment;

    @Override
    public final void onActivityResult(PaymentResult obj) {
        // Mode 0 handles the plain payment launcher, any other mode the launcher with a coupon.
        switch (this.mode) {
            case 0: {
                HomePurchaseGiftFragment giftFragment = this.fragment;
                PaymentResult result = obj;
                if (result instanceof PaymentResult.Success) {
                    long packageId = giftFragment.purchaseResult.id;
                    LocalPaymentMethod localPaymentMethod = giftFragment.localPaymentMethod;
                    // The coupon argument is null here; the coupon branch below passes the
                    // fragment's couponCode in the same position.
                    PurchasePackageUseCase.PurchasePackageParams purchasePackageParams = new PurchasePackageUseCase.PurchasePackageParams(packageId, localPaymentMethod.type, null);
                    Timber.d("PackageDetail=" + giftFragment.purchaseResult);
                    // Each handler gets the fragment so the view model's outcome can reach it.
                    // This branch does not hide the spinner and, unlike the coupon branch, records
                    // no "success" event.
                    giftFragment.getViewModel().getPaymentData(purchasePackageParams, new PaymentActivitySuccessHandler(giftFragment), new PaymentActivityErrorHandler(giftFragment));
                    return;
                } else if (result instanceof PaymentResult.Failure) {
                    // Analytics event with only the status label "fail"; the first two fields are
                    // left null.
                    giftFragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "fail"));
                    ViewBinding binding = giftFragment.binding;
                    // The cast holds only if the fragment's binding is a
                    // PurchaseGiftPackageBinding; any other binding type throws ClassCastException
                    // here.
                    ProgressBar progressBar = ((PurchaseGiftPackageBinding) binding).pbLoading;
                    ViewExtensionsKt.hideGone(progressBar);
                    long price = giftFragment.patientId;
                    String title = giftFragment.patientName;
                    String subtitle = giftFragment.patientHrn;
                    PurchasePackageResult purchasePackageResult = giftFragment.purchaseResult;
                    // Fills the fail screen's data positionally: patientId, patientName,
                    // patientHrn and expiredDate first, then six empty strings, the receiver id as
                    // text (id 42 gives "42"), the package id, the receiver name, and blanks with
                    // 0.0 for the rest.
                    NavHostFragment.findNavController(giftFragment).navigate(new HomePurchaseGiftToPurchaseFailAction(new PackageSuccessPaymentUiData(price, title, subtitle, purchasePackageResult.expiredDate, "", "", "", "", "", "", String.valueOf(giftFragment.getArgs().receiverData.id), giftFragment.purchaseResult.id, giftFragment.getArgs().receiverData.name, "", "", 0.0d, "", "", "", "")));
                    return;
                } else if (result instanceof PaymentResult.Cancelled) {
                    ViewBinding binding = giftFragment.binding;
                    ProgressBar progressBar = ((PurchaseGiftPackageBinding) binding).pbLoading;
                    ViewExtensionsKt.hideGone(progressBar);
                    Context context = giftFragment.requireContext();
                    String okLabel = giftFragment.getString(R.string.lbl_ok);
                    // The message text is fixed English; only the button label comes from
                    // resources.
                    AppExtensionsKt.showErrorMessage(context, "Purchasing package is not successful because payment process was cancelled.", okLabel);
                    return;
                } else {
                    ViewBinding binding = giftFragment.binding;
                    ProgressBar progressBar = ((PurchaseGiftPackageBinding) binding).pbLoading;
                    ViewExtensionsKt.hideGone(progressBar);
                    return;
                }
            }
            default: {
                HomePurchaseGiftFragment giftFragment = this.fragment;
                PaymentResult result = obj;
                if (result instanceof PaymentResult.Success) {
                    // The success event is recorded before the payment data is requested, so it is
                    // logged even if getPaymentData later fails.
                    giftFragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "success"));
                    long packageId = giftFragment.purchaseResult.id;
                    LocalPaymentMethod localPaymentMethod = giftFragment.localPaymentMethod;
                    // Same params as the plain branch except that couponCode is passed as the
                    // third argument.
                    PurchasePackageUseCase.PurchasePackageParams purchasePackageParams = new PurchasePackageUseCase.PurchasePackageParams(packageId, localPaymentMethod.type, giftFragment.couponCode);
                    Timber.d("PackageDetail=" + giftFragment.purchaseResult);
                    // Coupon-specific handlers replace the plain ones; the request itself is the
                    // same getPaymentData call.
                    giftFragment.getViewModel().getPaymentData(purchasePackageParams, new PaymentActivityCouponSuccessHandler(giftFragment), new PaymentActivityCouponErrorHandler(giftFragment));
                    return;
                } else if (result instanceof PaymentResult.Failure) {
                    giftFragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "fail"));
                    ViewBinding binding = giftFragment.binding;
                    ProgressBar progressBar = ((PurchaseGiftPackageBinding) binding).pbLoading;
                    ViewExtensionsKt.hideGone(progressBar);
                    // Builds the same fail-screen data as the plain branch, only with the receiver
                    // fields read into locals first.
                    String recipientId = String.valueOf(giftFragment.getArgs().receiverData.id);
                    String recipientName = giftFragment.getArgs().receiverData.name;
                    long price = giftFragment.patientId;
                    String title = giftFragment.patientName;
                    String subtitle = giftFragment.patientHrn;
                    PurchasePackageResult purchasePackageResult = giftFragment.purchaseResult;
                    NavHostFragment.findNavController(giftFragment).navigate(new HomePurchaseGiftToPurchaseFailAction(new PackageSuccessPaymentUiData(price, title, subtitle, purchasePackageResult.expiredDate, "", "", "", "", "", "", recipientId, giftFragment.purchaseResult.id, recipientName, "", "", 0.0d, "", "", "", "")));
                    return;
                } else if (result instanceof PaymentResult.Cancelled) {
                    // Only this branch records "cancel"; the plain branch shows the same dialog
                    // without an event.
                    giftFragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "cancel"));
                    ViewBinding binding = giftFragment.binding;
                    ProgressBar progressBar = ((PurchaseGiftPackageBinding) binding).pbLoading;
                    ViewExtensionsKt.hideGone(progressBar);
                    Context context = giftFragment.requireContext();
                    String okLabel = giftFragment.getString(R.string.lbl_ok);
                    AppExtensionsKt.showErrorMessage(context, "Purchasing package is not successful because payment process was cancelled.", okLabel);
                    return;
                } else {
                    ViewBinding binding = giftFragment.binding;
                    ProgressBar progressBar = ((PurchaseGiftPackageBinding) binding).pbLoading;
                    ViewExtensionsKt.hideGone(progressBar);
                    return;
                }
            }
        }
    }

    /**
     * mode is stored without a range check, so every value other than 0 takes the coupon branch.
     */
    public PurchaseResultCallback(HomePurchaseGiftFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
