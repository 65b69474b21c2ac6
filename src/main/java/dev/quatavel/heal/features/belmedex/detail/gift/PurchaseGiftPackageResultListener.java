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

import packagemodel.PackageSummary;

import payment.PaymentResult;

import appointment.LocalPaymentMethod;

import payment2.PurchasePackageUseCase;


import app.ui2.ViewExtensions;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Handles the PaymentResult from the payment screen. Mode 0 buys without a coupon, and any other
 * mode sends fragment.couponCode. In every non-success branch the loading bar is hidden.
 */
public final class PurchaseGiftPackageResultListener implements ActivityResultCallback {
    public final int mode;
    public final PurchaseGiftPackageFragment fragment;

    public PurchaseGiftPackageResultListener(PurchaseGiftPackageFragment purchaseGiftPackageFragment, int i) {
        this.mode = i;
        this.fragment = purchaseGiftPackageFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    // Payment without a coupon
                    PurchaseGiftPackageFragment fragment = this.fragment;
                    // A null result passes this cast, matches no branch and only hides the loading
                    // bar. Any other type throws ClassCastException.
                    PaymentResult result = (PaymentResult) obj;
                    if (result instanceof PaymentResult.Success) {
                        long packageId = fragment.packageId;
                        // selectedPaymentMethod must be set before the result arrives, or reading
                        // code throws.
                        LocalPaymentMethod paymentMethod = fragment.selectedPaymentMethod;
                        String paymentCode = paymentMethod.code;
                        // A null third argument means no coupon.
                        PurchasePackageUseCase.Params params = new PurchasePackageUseCase.Params(packageId, paymentCode, null);
                        timber.log.Timber.d(new StringBuilder("PackageDetail=").append(fragment.packageSummary).toString());
                        // The two fragment callbacks passed here decide what happens after the
                        // purchase request.
                        fragment.getViewModel().purchasePackage(params, new PurchaseGiftPackageFragment$paymentActivityLauncher$1$1(fragment),
                                new PurchaseGiftPackageFragment$paymentActivityLauncher$1$2(fragment));
                    } else if (result instanceof PaymentResult.Failure) {
                        fragment.getViewModel().logEvent(new BuyPackage(null, null, "fail"));
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensions.hide(pbLoading);
                        // The fail screen gets only sale package id, receiver, summary name,
                        // price, package id and name. All other fields are empty strings or 0.0.
                        long price = fragment.getArgs().packageDetail.price;
                        String name = fragment.getArgs().packageDetail.name;
                        // This mode takes the sale package id from the arguments, while the coupon
                        // mode reads fragment.belmeDexId.
                        long belmeDexId = fragment.getArgs().belmeDex.id;
                        String receiverName = fragment.receiverName;
                        String receiverPhone = fragment.receiverPhone;
                        // packageSummary must be non-null here, since its name is read.
                        PackageSummary packageSummary = fragment.packageSummary;
                        String summaryName = packageSummary.name;
                        // Plain decimal with no grouping or currency, e.g. 150000 becomes
                        // "150000".
                        String priceText = String.valueOf(price);
                        long packageId = fragment.packageId;
                        PackageSuccessPaymentUiData data = new PackageSuccessPaymentUiData(belmeDexId, receiverName, receiverPhone, summaryName, "", "", "",
                                "", "", "", priceText, packageId, name, "", "", 0.0, "", "", "", "");
                        NavHostFragment.findNavController(fragment).navigate(new PurchaseGiftPackageToPurchaseFailAction(data));
                    } else if (result instanceof PaymentResult.Cancelled) {
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensions.hide(pbLoading);
                        Context context = fragment.requireContext();
                        String okText = fragment.getString(R.string.lbl_ok);
                        AppExtensionsKt.showAlertDialog(context,
                                "Purchasing package is not successful because payment process was cancelled.", okText);
                    } else {
                        // Unknown results and null only hide the loading bar, with no dialog or
                        // navigation.
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensions.hide(pbLoading);
                    }
                    return;
                }
            default:
                {
                    // Payment with a coupon
                    PurchaseGiftPackageFragment fragment = this.fragment;
                    PaymentResult result = (PaymentResult) obj;
                    if (result instanceof PaymentResult.Success) {
                        // "success" is logged when payment succeeds, before the purchase request
                        // is made.
                        fragment.getViewModel().logEvent(new BuyPackage(null, null, "success"));
                        long packageId = fragment.packageId;
                        LocalPaymentMethod paymentMethod = fragment.selectedPaymentMethod;
                        String paymentCode = paymentMethod.code;
                        String couponCode = fragment.couponCode;
                        // The coupon code is passed unchanged and may be null.
                        PurchasePackageUseCase.Params params = new PurchasePackageUseCase.Params(packageId, paymentCode, couponCode);
                        timber.log.Timber.d(new StringBuilder("PackageDetail=").append(fragment.packageSummary).toString());
                        fragment.getViewModel().purchasePackage(params, new PurchaseGiftPackageFragment$paymentActivityLauncherWithCoupon$1$1(fragment),
                                new PurchaseGiftPackageFragment$paymentActivityLauncherWithCoupon$1$2(fragment));
                    } else if (result instanceof PaymentResult.Failure) {
                        fragment.getViewModel().logEvent(new BuyPackage(null, null, "fail"));
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensions.hide(pbLoading);
                        String priceText = String.valueOf(fragment.getArgs().packageDetail.price);
                        String name = fragment.getArgs().packageDetail.name;
                        long belmeDexId = fragment.belmeDexId;
                        String receiverName = fragment.receiverName;
                        String receiverPhone = fragment.receiverPhone;
                        PackageSummary packageSummary = fragment.packageSummary;
                        String summaryName = packageSummary.name;
                        long packageId = fragment.packageId;
                        PackageSuccessPaymentUiData data = new PackageSuccessPaymentUiData(belmeDexId, receiverName, receiverPhone, summaryName, "", "", "",
                                "", "", "", priceText, packageId, name, "", "", 0.0, "", "", "", "");
                        NavHostFragment.findNavController(fragment).navigate(new PurchaseGiftPackageToPurchaseFailAction(data));
                    } else if (result instanceof PaymentResult.Cancelled) {
                        // Only this mode logs a "cancel" event.
                        fragment.getViewModel().logEvent(new BuyPackage(null, null, "cancel"));
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensions.hide(pbLoading);
                        Context context = fragment.requireContext();
                        String okText = fragment.getString(R.string.lbl_ok);
                        AppExtensionsKt.showAlertDialog(context,
                                "Purchasing package is not successful because payment process was cancelled.", okText);
                    } else {
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ProgressBar pbLoading = ((PurchaseGiftPackageBinding) binding).pbLoading;
                        ViewExtensions.hide(pbLoading);
                    }
                    return;
                }
        }
    }
}
