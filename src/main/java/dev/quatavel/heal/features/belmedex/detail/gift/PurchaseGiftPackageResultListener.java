/*
 * Reacts to the result of the payment step of a gift-package purchase, with the integer mode
 * choosing between the plain flow (0) and the coupon flow (any other value). Both modes branch on
 * the PaymentResult subtype. On success they build purchase parameters from fields stored on the
 * fragment and ask the view model for payment data, passing a mode-specific pair of success and
 * failure callbacks. On failure they fill a PackageSuccessPaymentUiData and navigate with
 * PurchaseGiftPackageToPurchaseFailAction. On cancel they show an alert, and any other result only
 * hides the loading bar. The fragment must have set its pending request id, payment method,
 * receiver fields and paymentResult before the result arrives.
 */
package dev.quatavel.heal.features.belmedex.detail.gift;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;

import events.BuyPackage;

import app.binding.PurchaseGiftPackageBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData;

import app.nav.gift.PurchaseGiftPackageToPurchaseFailAction;

import app.model.PurchasePackageResult;

import payment.PaymentResult;

import appointment.LocalPaymentMethod;

import payment2.PurchasePackageUseCase;


import app.ui2.ViewExtensionsKt;
import androidx.navigation.fragment.NavHostFragment;

/**
 * mode picks the flow in onActivityResult: 0 is the plain purchase, and any other value is the
 * coupon purchase.
 */
public final class PurchaseGiftPackageResultListener implements ActivityResultCallback<PaymentResult> {
    public final int mode;
    public final PurchaseGiftPackageFragment fragment;

    public PurchaseGiftPackageResultListener(PurchaseGiftPackageFragment purchaseGiftPackageFragment, int i) {
        this.mode = i;
        this.fragment = purchaseGiftPackageFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(PaymentResult obj) {
        switch (this.mode) {
            case 0:
                {
                    // Payment without a coupon
                    PurchaseGiftPackageFragment fragment = this.fragment;
                    PaymentResult result = obj;
                    // Success passes the purchase on to the view model; unlike the other outcomes,
                    // it does not hide the progress bar here.
                    if (result instanceof PaymentResult.Success) {
                        // pendingRequestId and selectedPaymentMethod must already be set on the
                        // fragment; a null payment method throws a NullPointerException when its
                        // type is read.
                        long packageId = fragment.pendingRequestId;
                        LocalPaymentMethod paymentMethod = fragment.selectedPaymentMethod;
                        String paymentCode = paymentMethod.type;
                        // The third argument is null in this mode, while the coupon mode passes
                        // fragment.couponCode in that slot.
                        PurchasePackageUseCase.PurchasePackageParams params = new PurchasePackageUseCase.PurchasePackageParams(packageId, paymentCode, null);
                        // The debug line prints the stored paymentResult summary, not the incoming
                        // result.
                        timber.log.Timber.d(new StringBuilder("PackageDetail=").append(fragment.paymentResult).toString());
                        fragment.getViewModel().getPaymentData(params, PaymentActivityLauncherSuccessKt.paymentActivityLauncherSuccess(fragment),
                                PaymentActivityLauncherFailureKt.paymentActivityLauncherFailure(fragment));
                    } else if (result instanceof PaymentResult.Failure) {
                        // In this mode only failure sends a tracking event; success and cancel
                        // send none.
                        fragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "fail"));
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensionsKt.hideGone(pbLoading);
                        // Price and name come from the navigation arguments, while receiver name
                        // and phone come from fields set on the fragment.
                        String price = fragment.getNavArgs().packageDetail.getPrice();
                        String name = fragment.getNavArgs().packageDetail.getName();
                        // This mode takes the receiver's id from the arguments, while the coupon
                        // mode reads fragment.patientId.
                        long belmeDexId = fragment.getNavArgs().receiver.id;
                        String receiverName = fragment.patientName;
                        String receiverPhone = fragment.receiverContact;
                        PurchasePackageResult packageSummary = fragment.paymentResult;
                        // The fourth slot of the UI data takes the summary's expiredDate;
                        // paymentResult must be non-null, or this line throws.
                        String summaryName = packageSummary.expiredDate;
                        // String.valueOf turns a null price into the text "null" instead of
                        // failing, so the fail screen would show that word.
                        String priceText = String.valueOf(price);
                        long packageId = fragment.pendingRequestId;
                        // Slots with no value here get empty strings and 0.0, so the fail screen
                        // receives defaults instead of nulls for them.
                        PackageSuccessPaymentUiData data = new PackageSuccessPaymentUiData(belmeDexId, receiverName, receiverPhone, summaryName, "", "", "",
                                "", "", "", priceText, packageId, name, "", "", 0.0, "", "", "", "");
                        // The fail destination receives the whole UI data object as its argument.
                        NavHostFragment.findNavController(fragment).navigate(new PurchaseGiftPackageToPurchaseFailAction(data));
                    } else if (result instanceof PaymentResult.Cancelled) {
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensionsKt.hideGone(pbLoading);
                        Context context = fragment.requireContext();
                        // The button label comes from string resources, while the message itself
                        // is a fixed English string.
                        String okText = fragment.getString(R.string.lbl_ok);
                        AppExtensionsKt.showAlertDialog(context,
                                "Purchasing package is not successful because payment process was cancelled.", okText);
                    } else {
                        // Any other PaymentResult subtype only clears the loading indicator, with
                        // no message or navigation.
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensionsKt.hideGone(pbLoading);
                    }
                    return;
                }
            default:
                {
                    // Payment with a coupon
                    PurchaseGiftPackageFragment fragment = this.fragment;
                    PaymentResult result = obj;
                    if (result instanceof PaymentResult.Success) {
                        // The coupon mode tracks success before requesting payment data, and it
                        // also tracks cancel further down.
                        fragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "success"));
                        long packageId = fragment.pendingRequestId;
                        LocalPaymentMethod paymentMethod = fragment.selectedPaymentMethod;
                        String paymentCode = paymentMethod.type;
                        // The coupon code is passed exactly as stored on the fragment, with no
                        // check here.
                        String couponCode = fragment.couponCode;
                        PurchasePackageUseCase.PurchasePackageParams params = new PurchasePackageUseCase.PurchasePackageParams(packageId, paymentCode, couponCode);
                        timber.log.Timber.d(new StringBuilder("PackageDetail=").append(fragment.paymentResult).toString());
                        // The coupon-specific callback pair is used, so this request's outcome
                        // goes to different handlers than in mode 0.
                        fragment.getViewModel().getPaymentData(params, PaymentActivityLauncherWithCouponSuccessKt.paymentActivityLauncherWithCouponSuccess(fragment),
                                PaymentActivityLauncherWithCouponFailureKt.paymentActivityLauncherWithCouponFailure(fragment));
                    } else if (result instanceof PaymentResult.Failure) {
                        fragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "fail"));
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensionsKt.hideGone(pbLoading);
                        // As in mode 0, a null price becomes the text "null" here.
                        String priceText = String.valueOf(fragment.getNavArgs().packageDetail.getPrice());
                        String name = fragment.getNavArgs().packageDetail.getName();
                        long belmeDexId = fragment.patientId;
                        String receiverName = fragment.patientName;
                        String receiverPhone = fragment.receiverContact;
                        PurchasePackageResult packageSummary = fragment.paymentResult;
                        String summaryName = packageSummary.expiredDate;
                        long packageId = fragment.pendingRequestId;
                        PackageSuccessPaymentUiData data = new PackageSuccessPaymentUiData(belmeDexId, receiverName, receiverPhone, summaryName, "", "", "",
                                "", "", "", priceText, packageId, name, "", "", 0.0, "", "", "", "");
                        NavHostFragment.findNavController(fragment).navigate(new PurchaseGiftPackageToPurchaseFailAction(data));
                    } else if (result instanceof PaymentResult.Cancelled) {
                        fragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "cancel"));
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensionsKt.hideGone(pbLoading);
                        Context context = fragment.requireContext();
                        String okText = fragment.getString(R.string.lbl_ok);
                        AppExtensionsKt.showAlertDialog(context,
                                "Purchasing package is not successful because payment process was cancelled.", okText);
                    } else {
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensionsKt.hideGone(pbLoading);
                    }
                    return;
                }
        }
    }
}
