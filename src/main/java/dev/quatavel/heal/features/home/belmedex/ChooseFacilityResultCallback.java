/*
 * Handles the result of the payment screen launched from ChooseFacilityFragment and moves the
 * purchase on from there. The mode picked at construction selects between a plain purchase and one
 * that also carries the fragment's couponCode. Both modes read purchaseAmount,
 * selectedPaymentMethod, paymentMethodRouter, the user fields and the binding straight from the
 * fragment, so those must be set before the result arrives. A success hands a
 * PurchasePackageParams to the view model's getPaymentData along with a success and an error
 * callback. A failure opens the purchase-fail screen, a cancel shows an error dialog, and every
 * outcome other than success hides the loading bar.
 */
package dev.quatavel.heal.features.home.belmedex;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;

import app.binding.PackageFacilityBinding;

import app.model.PurchasePackageResult;

import app.nav.packages.ChooseFacilityToPurchaseFailAction;

import appointment.LocalPaymentMethod;

import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData;

import timber.log.Timber;

import util.ObjectUtils;

import app.ui2.ViewExtensionsKt;

import events.BuyPackage;

import kotlin.jvm.internal.Intrinsics;

import payment2.PurchasePackageUseCase;


import payment.PaymentResult;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Holds only the host fragment and the mode, so all purchase state is read from the fragment when
 * the result arrives rather than copied at construction.
 */
public final class ChooseFacilityResultCallback implements ActivityResultCallback<PaymentResult> {
    // 0: payment without coupon, any other value: payment with coupon
    public final int mode;
    /**
     * Host fragment whose fields, navigation arguments, binding and view model supply every value
     * used below.
     */
    public final ChooseFacilityFragment fragment;

    public ChooseFacilityResultCallback(ChooseFacilityFragment chooseFacilityFragment, int mode) {
        this.mode = mode;
        this.fragment = chooseFacilityFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(PaymentResult obj) {
        int launcherMode = this.mode;
        ChooseFacilityFragment chooseFacilityFragment = this.fragment;
        PaymentResult result = obj;
        switch (launcherMode) {
            case 0:
                // Kotlin parameter check that throws at once if the fragment reference is null.
                Intrinsics.checkNotNullParameter(chooseFacilityFragment, "this$0");
                if (result instanceof PaymentResult.Success) {
                    long amount = chooseFacilityFragment.purchaseAmount;
                    LocalPaymentMethod localPaymentMethod = chooseFacilityFragment.selectedPaymentMethod;
                    // selectedPaymentMethod must already be set when the payment screen returns;
                    // checkNotNull throws if it is still null, so no request goes out without a
                    // payment type.
                    Intrinsics.checkNotNull(localPaymentMethod);
                    String paymentType = localPaymentMethod.type;
                    // The coupon slot is null here, which is what separates this request from the
                    // one built in the coupon branch.
                    PurchasePackageUseCase.PurchasePackageParams params = new PurchasePackageUseCase.PurchasePackageParams(amount, paymentType, null);
                    // Logs the current paymentMethodRouter at debug level; a null value is
                    // appended as the text null rather than failing.
                    Timber.Forest appLogger = Timber.Forest;
                    StringBuilder logMessage = ObjectUtils.newBuilder("PackageDetail=");
                    logMessage.append(chooseFacilityFragment.paymentMethodRouter);
                    appLogger.d(logMessage.toString());
                    // What happens once the request completes is decided by these two callbacks,
                    // not here. Only the coupon branch records a success event before this call.
                    chooseFacilityFragment.getViewModel().getPaymentData(params, new PaymentActivityLauncherSuccessCallback(chooseFacilityFragment), new PaymentActivityLauncherErrorCallback(chooseFacilityFragment));
                    return;
                } else if (result instanceof PaymentResult.Failure) {
                    // The failure is recorded before any UI work, so the event is sent even if a
                    // later step throws.
                    chooseFacilityFragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "fail"));
                    ViewBinding binding = chooseFacilityFragment.binding;
                    // checkNotNull throws if the binding is null; otherwise the loading bar is
                    // hidden before leaving the screen.
                    Intrinsics.checkNotNull(binding);
                    ProgressBar progressBar = ((PackageFacilityBinding) binding).pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoading");
                    ViewExtensionsKt.hideGone(progressBar);
                    // Id and name come from the navigation arguments' uiData, while the user
                    // fields and amount come from the fragment itself.
                    long detailId = chooseFacilityFragment.getArgs().uiData.getId();
                    String detailName = chooseFacilityFragment.getArgs().uiData.getName();
                    long packageId = chooseFacilityFragment.userId;
                    String couponName = chooseFacilityFragment.userName;
                    String description = chooseFacilityFragment.userPhone;
                    PurchasePackageResult purchasePackageResult = chooseFacilityFragment.paymentMethodRouter;
                    // paymentMethodRouter must be non-null on failure because its expiredDate is
                    // copied into the fail-screen data; checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(purchasePackageResult);
                    String expiredDate = purchasePackageResult.expiredDate;
                    // The id travels as text, so an id of 42 becomes "42".
                    String detailIdText = String.valueOf(detailId);
                    long amount = chooseFacilityFragment.purchaseAmount;
                    // Only the user fields, expiredDate, id text, amount and name are filled;
                    // every other text slot is an empty string and the double slot is 0.0.
                    PackageSuccessPaymentUiData packageSuccessPaymentUiData = new PackageSuccessPaymentUiData(packageId, couponName, description, expiredDate, "", "", "", "", "", "", detailIdText, amount, detailName, "", "", 0.0, "", "", "", "");
                    // Navigates from this fragment to the purchase-fail destination, carrying that
                    // data.
                    NavHostFragment.findNavController(chooseFacilityFragment).navigate(new ChooseFacilityToPurchaseFailAction(packageSuccessPaymentUiData));
                    return;
                } else if (result instanceof PaymentResult.Cancelled) {
                    // A cancel in this branch records no event; it only hides the loading bar and
                    // shows a dialog whose button uses the lbl_ok string.
                    ViewBinding binding2 = chooseFacilityFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ProgressBar progressBar2 = ((PackageFacilityBinding) binding2).pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.pbLoading");
                    ViewExtensionsKt.hideGone(progressBar2);
                    Context context = chooseFacilityFragment.requireContext();
                    String string = chooseFacilityFragment.getString(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_ok)");
                    AppExtensionsKt.showErrorMessage(context, "Purchasing package is not successful because payment process was cancelled.", string);
                    return;
                } else {
                    // Any other PaymentResult subtype only hides the loading bar and leaves the
                    // user on this screen.
                    ViewBinding binding3 = chooseFacilityFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ProgressBar progressBar3 = ((PackageFacilityBinding) binding3).pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.pbLoading");
                    ViewExtensionsKt.hideGone(progressBar3);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(chooseFacilityFragment, "this$0");
                if (result instanceof PaymentResult.Success) {
                    // The coupon branch records success before building the request, so the event
                    // is logged whatever the request later returns.
                    chooseFacilityFragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "success"));
                    long amount = chooseFacilityFragment.purchaseAmount;
                    LocalPaymentMethod localPaymentMethod2 = chooseFacilityFragment.selectedPaymentMethod;
                    Intrinsics.checkNotNull(localPaymentMethod2);
                    String paymentType = localPaymentMethod2.type;
                    String couponCode = chooseFacilityFragment.couponCode;
                    // couponCode is passed as it stands on the fragment, null included.
                    PurchasePackageUseCase.PurchasePackageParams params2 = new PurchasePackageUseCase.PurchasePackageParams(amount, paymentType, couponCode);
                    Timber.Forest appLogger2 = Timber.Forest;
                    StringBuilder logMessage2 = ObjectUtils.newBuilder("PackageDetail=");
                    logMessage2.append(chooseFacilityFragment.paymentMethodRouter);
                    appLogger2.d(logMessage2.toString());
                    // Coupon-specific callbacks handle the reply, so a coupon purchase ends in
                    // different handlers from a plain one.
                    chooseFacilityFragment.getViewModel().getPaymentData(params2, new CouponPaymentSuccessCallback(chooseFacilityFragment), new CouponPaymentErrorCallback(chooseFacilityFragment));
                    return;
                } else if (result instanceof PaymentResult.Failure) {
                    chooseFacilityFragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "fail"));
                    ViewBinding binding4 = chooseFacilityFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ProgressBar progressBar4 = ((PackageFacilityBinding) binding4).pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar4, "binding.pbLoading");
                    ViewExtensionsKt.hideGone(progressBar4);
                    // The fail-screen data matches the plain branch field for field; the coupon
                    // code is not part of it.
                    String detailIdText2 = String.valueOf(chooseFacilityFragment.getArgs().uiData.getId());
                    String detailName2 = chooseFacilityFragment.getArgs().uiData.getName();
                    long packageId2 = chooseFacilityFragment.userId;
                    String couponName2 = chooseFacilityFragment.userName;
                    String description2 = chooseFacilityFragment.userPhone;
                    PurchasePackageResult purchasePackageResult2 = chooseFacilityFragment.paymentMethodRouter;
                    Intrinsics.checkNotNull(purchasePackageResult2);
                    String expiredDate2 = purchasePackageResult2.expiredDate;
                    long amount2 = chooseFacilityFragment.purchaseAmount;
                    PackageSuccessPaymentUiData packageSuccessPaymentUiData2 = new PackageSuccessPaymentUiData(packageId2, couponName2, description2, expiredDate2, "", "", "", "", "", "", detailIdText2, amount2, detailName2, "", "", 0.0, "", "", "", "");
                    NavHostFragment.findNavController(chooseFacilityFragment).navigate(new ChooseFacilityToPurchaseFailAction(packageSuccessPaymentUiData2));
                    return;
                } else if (result instanceof PaymentResult.Cancelled) {
                    // Unlike the plain branch, the coupon branch records a cancel event before the
                    // dialog is shown.
                    chooseFacilityFragment.getViewModel().trackBuyPackage(new BuyPackage(null, null, "cancel"));
                    ViewBinding binding5 = chooseFacilityFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ProgressBar progressBar5 = ((PackageFacilityBinding) binding5).pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar5, "binding.pbLoading");
                    ViewExtensionsKt.hideGone(progressBar5);
                    Context context2 = chooseFacilityFragment.requireContext();
                    String string2 = chooseFacilityFragment.getString(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_ok)");
                    AppExtensionsKt.showErrorMessage(context2, "Purchasing package is not successful because payment process was cancelled.", string2);
                    return;
                } else {
                    // Other result types again only hide the loading bar.
                    ViewBinding binding6 = chooseFacilityFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ProgressBar progressBar6 = ((PackageFacilityBinding) binding6).pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar6, "binding.pbLoading");
                    ViewExtensionsKt.hideGone(progressBar6);
                    return;
                }
        }
    }
}
