/*
 * Builds the success callback for a no-charge coupon payment. It hides the spinner and combines
 * fragment state (receiver id, patient name, receiver contact, pendingRequestId) with the returned
 * PaymentSuccess into PackageSuccessPaymentUiData. It then navigates to the purchase success
 * screen with that data.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.gift.PurchaseGiftPackageToPurchaseSuccessAction
import app.ui2.hideGone

internal fun PurchaseGiftPackageFragment.buyAgainWithCouponPaymentSuccess() = fun(
    paymentSuccess: PaymentSuccess
) {
    binding.pbLoading.hideGone()

    // Payment method is fixed to COUPON and expiry date is empty, unlike the launcher callbacks,
    // which read paymentResult's expiredDate; a null packageName becomes an empty string.
    val uiData = PackageSuccessPaymentUiData(
        patientId = navArgs.receiver.id,
        patientName = patientName,
        patientHrn = receiverContact,
        expireDate = "",
        invoiceId = paymentSuccess.invoiceId,
        transactionId = paymentSuccess.transactionId,
        transactionDate = paymentSuccess.transactionDate,
        transactionTime = paymentSuccess.transactionTime,
        totalAmount = paymentSuccess.totalAmount,
        paymentMethod = "COUPON",
        packageId = paymentSuccess.packageCode,
        purchasePackageId = pendingRequestId,
        packageName = paymentSuccess.packageName.orEmpty(),
        paymentTerms = paymentSuccess.paymentTerms,
        receiveType = paymentSuccess.receiveType,
        originalAmount = paymentSuccess.originalAmount,
        amount = paymentSuccess.amount,
        couponCode = paymentSuccess.couponCode,
        couponName = paymentSuccess.couponName,
        couponDiscount = paymentSuccess.couponDiscount,
    )
    findNavController().navigate(PurchaseGiftPackageToPurchaseSuccessAction(uiData))
}
