/*
 * Handles the result of the payment activity for the package facility fragment, in two variants
 * chosen by the action code: a plain payment and a payment carrying the fragment's coupon code. On
 * Success it builds purchase parameters from the fragment's last payment id and selected method,
 * then passes them to the view model together with two callback objects built on the fragment. On
 * Failure it records a fail event, clears the loading bar and navigates to the purchase-failure
 * destination with a data object assembled from fragment fields and blanks. On Cancelled it clears
 * the loading bar and shows an error dialog, and any other result only clears the loading bar.
 * Every path reads mutable fragment fields, so those fields must be filled before the payment
 * starts.
 */
package dev.quatavel.heal.features.belmedex.detail;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;

import app.binding.PackageFacilityBinding;
import app.model.PurchasePackageResult;
import app.navigation.ActionPackageFacilityToPurchaseFail;
import app.ui2.ViewExtensionsKt;

import appointment.LocalPaymentMethod;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData;

import timber.log.Timber;

import util.ObjectUtils;

import events.BuyPackage;

import kotlin.jvm.internal.Intrinsics;

import payment2.PurchasePackageUseCase;


import payment.PaymentResult;
import androidx.navigation.fragment.NavHostFragment;

public final class PaymentResultCallback implements ActivityResultCallback<PaymentResult> {
   /**
    * A value of 0 selects the plain path. Any other value selects the coupon path, which also
    * sends the coupon code and records success and cancel events.
    */
   public final int action;
   public final PackageFacilityFragment fragment;

   public PaymentResultCallback(PackageFacilityFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(PaymentResult o) {
      // 0: payment without a coupon, otherwise: payment with the entered coupon code
      switch(this.action) {
      case 0: {
         PackageFacilityFragment fragment = this.fragment;
         PaymentResult result = o;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // selectedPaymentMethod must be set before the payment result arrives, or checkNotNull
         // throws NullPointerException. This path records no success event.
         if (result instanceof PaymentResult.Success) {
            long lastPaymentId = fragment.lastPaymentId;
            LocalPaymentMethod paymentMethod = fragment.selectedPaymentMethod;
            Intrinsics.checkNotNull(paymentMethod);
            String paymentType = paymentMethod.type;
            // The third argument is null because this path carries no coupon.
            PurchasePackageUseCase.PurchasePackageParams param = new PurchasePackageUseCase.PurchasePackageParams(lastPaymentId, paymentType, null);
            Timber.d(ObjectUtils.newBuilder("PackageDetail=").append(fragment.paymentResult).toString());
            // The request runs through the view model with two callback objects built on the
            // fragment. Nothing else happens in this branch afterwards.
            fragment.getViewModel().getPaymentData(param, new PaymentActivityLauncherSuccess(fragment), new PaymentActivityLauncherFailure(fragment));
         } else if (result instanceof PaymentResult.Failure) {
            // On this path the stored paymentResult must be non-null, or checkNotNull throws
            // NullPointerException before any navigation happens.
            fragment.getViewModel().trackEvent(new BuyPackage(null, null, "fail"));
            androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ProgressBar pbLoading = ((PackageFacilityBinding) viewBinding).pbLoading;
            Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
            ViewExtensionsKt.hideGone(pbLoading);
            // Two different ids are used here. The navigation argument's id goes in as a string at
            // position eleven, while fragment.packageId goes in first.
            long id = fragment.getNavArgs().uiData.getId();
            String packageName = fragment.getNavArgs().uiData.getName();
            long pid = fragment.packageId;
            String ptitle = fragment.packageTitle;
            String pSubtitle = fragment.packageSubtitle;
            PurchasePackageResult purchaseResult = fragment.paymentResult;
            Intrinsics.checkNotNull(purchaseResult);
            String expiredDate = purchaseResult.expiredDate;
            // Amounts, the dates other than expiry and the address field are sent as empty
            // strings. Only the expiry date comes from the stored purchase result.
            String currentDate = "";
            String formatedDate = "";
            String paidAmount = "";
            String totalProductCost = "";
            String totalPaidAmount = "";
            String discount = "";
            String addressFourth = "";
            String pid1 = String.valueOf(id);
            long lastPaymentId = fragment.lastPaymentId;
            // There are twenty arguments in order: id, title, subtitle, expiry, six blanks, the
            // navigation id string, the last payment id, the package name, two blanks, 0.0 and
            // four blanks.
            PackageSuccessPaymentUiData data = new PackageSuccessPaymentUiData(pid, ptitle, pSubtitle, expiredDate, currentDate, formatedDate, paidAmount, totalProductCost, totalPaidAmount, discount, pid1, lastPaymentId, packageName, "", addressFourth, 0.0, "", "", "", "");
            NavHostFragment.findNavController(fragment).navigate(new ActionPackageFacilityToPurchaseFail(data));
         } else if (result instanceof PaymentResult.Cancelled) {
            // Cancellation on this path shows the error dialog without recording an event. The
            // message is a fixed English string, while the button label comes from resources.
            androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ProgressBar pbLoading = ((PackageFacilityBinding) viewBinding).pbLoading;
            Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
            ViewExtensionsKt.hideGone(pbLoading);
            Context context = fragment.requireContext();
            String message = "Purchasing package is not successful because payment process was cancelled.";
            String ok = fragment.getString(R.string.lbl_ok);
            Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.lbl_ok)");
            AppExtensionsKt.showErrorMessage(context, message, ok);
         } else {
            // Any other PaymentResult subtype only clears the loading bar and leaves the screen as
            // it is.
            androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ProgressBar pbLoading = ((PackageFacilityBinding) viewBinding).pbLoading;
            Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
            ViewExtensionsKt.hideGone(pbLoading);
         }
         return;
      }
      default: {
         PackageFacilityFragment fragment = this.fragment;
         PaymentResult result = o;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The coupon path records a success event before it builds parameters.
         // fragment.couponCode is passed unchanged as the third parameter, and a null payment
         // method makes checkNotNull throw.
         if (result instanceof PaymentResult.Success) {
            fragment.getViewModel().trackEvent(new BuyPackage(null, null, "success"));
            long id = fragment.lastPaymentId;
            LocalPaymentMethod paymentMethod = fragment.selectedPaymentMethod;
            Intrinsics.checkNotNull(paymentMethod);
            String pid = paymentMethod.type;
            String ptitle = fragment.couponCode;
            PurchasePackageUseCase.PurchasePackageParams param = new PurchasePackageUseCase.PurchasePackageParams(id, pid, ptitle);
            Timber.Forest log = Timber.Forest;
            // This log line goes through Timber under the tag "package-facility".
            log.d(ObjectUtils.taggedBuilder(log, "package-facility", "PackageDetail=").append(fragment.paymentResult).toString());
            fragment.getViewModel().getPaymentData(param, new PaymentActivityLauncherWithCouponSuccess(fragment), new PaymentActivityLauncherWithCouponFailure(fragment));
         } else if (result instanceof PaymentResult.Failure) {
            fragment.getViewModel().trackEvent(new BuyPackage(null, null, "fail"));
            androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ProgressBar pbLoading = ((PackageFacilityBinding) viewBinding).pbLoading;
            Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
            ViewExtensionsKt.hideGone(pbLoading);
            // The local names below do not match what they hold: currentDate holds the package
            // name, formatedDate the title and paidAmount the subtitle. The resulting object has
            // the same argument order and values as the plain-path failure branch.
            String pid1 = String.valueOf(fragment.getNavArgs().uiData.getId());
            String currentDate = fragment.getNavArgs().uiData.getName();
            long packageId = fragment.packageId;
            String formatedDate = fragment.packageTitle;
            String paidAmount = fragment.packageSubtitle;
            PurchasePackageResult purchaseResult = fragment.paymentResult;
            Intrinsics.checkNotNull(purchaseResult);
            String expiredDate = purchaseResult.expiredDate;
            String blank = "";
            String totalProductCost = "";
            String totalPaidAmount = "";
            String formatedDate1 = "";
            String paidAmount1 = "";
            String discount = "";
            String packageName1 = "";
            long lastPaymentId = fragment.lastPaymentId;
            PackageSuccessPaymentUiData data = new PackageSuccessPaymentUiData(packageId, formatedDate, paidAmount, expiredDate, blank, totalProductCost, totalPaidAmount, formatedDate1, paidAmount1, discount, pid1, lastPaymentId, currentDate, "", packageName1, 0.0, "", "", "", "");
            NavHostFragment.findNavController(fragment).navigate(new ActionPackageFacilityToPurchaseFail(data));
         } else if (result instanceof PaymentResult.Cancelled) {
            // Unlike the plain path, cancellation here also records a cancel event before the
            // dialog is shown.
            fragment.getViewModel().trackEvent(new BuyPackage(null, null, "cancel"));
            androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ProgressBar pbLoading = ((PackageFacilityBinding) viewBinding).pbLoading;
            Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
            ViewExtensionsKt.hideGone(pbLoading);
            Context context = fragment.requireContext();
            String message = "Purchasing package is not successful because payment process was cancelled.";
            String ok = fragment.getString(R.string.lbl_ok);
            Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.lbl_ok)");
            AppExtensionsKt.showErrorMessage(context, message, ok);
         } else {
            // Other result types only clear the loading bar.
            androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ProgressBar pbLoading = ((PackageFacilityBinding) viewBinding).pbLoading;
            Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
            ViewExtensionsKt.hideGone(pbLoading);
         }
         return;
      }
      }
   }
}
