/*
 * Builds the success callback for the coupon payment activity. It hides the spinner, builds
 * PackageSuccessPaymentUiData from fragment state and the returned PaymentSuccess, and navigates
 * to the success screen. Unlike paymentActivityLauncherSuccess, it records no BuyPackage event.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.navigation.fragment.findNavController
import app.nav.gift.PurchaseGiftPackageToPurchaseSuccessAction
import app.ui2.hideGone
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData

internal fun PurchaseGiftPackageFragment.paymentActivityLauncherWithCouponSuccess() = fun(
    paymentSuccess: PaymentSuccess
) {
    binding.pbLoading.hideGone()
    val pkgName = navArgs.packageDetail.name
    // Differs from paymentActivityLauncherSuccess by using patientId instead of the receiver id
    // and taking the package name from navigation arguments; selectedPaymentMethod must still be
    // non-null.
    val uiData = PackageSuccessPaymentUiData(
        patientId = patientId,
        patientName = patientName,
        patientHrn = receiverContact,
        expireDate = paymentResult?.expiredDate.orEmpty(),
        invoiceId = paymentSuccess.invoiceId,
        transactionId = paymentSuccess.transactionId,
        transactionDate = paymentSuccess.transactionDate,
        transactionTime = paymentSuccess.transactionTime,
        totalAmount = paymentSuccess.totalAmount,
        paymentMethod = selectedPaymentMethod!!.type,
        packageId = paymentSuccess.packageCode,
        purchasePackageId = pendingRequestId,
        packageName = pkgName,
        paymentTerms = paymentSuccess.paymentTerms,
        receiveType = paymentSuccess.receiveType,
        originalAmount = paymentSuccess.originalAmount,
        amount = paymentSuccess.amount,
        couponCode = paymentSuccess.couponCode,
        couponName = paymentSuccess.couponName,
        couponDiscount = paymentSuccess.couponDiscount
    )
    findNavController().navigate(PurchaseGiftPackageToPurchaseSuccessAction(uiData))
}
