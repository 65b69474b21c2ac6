/*
 * Opens the purchase success screen after a coupon payment succeeds. It merges the fragment's
 * patient fields and stored purchase result with the transaction and coupon details from
 * paymentSuccess. The spinner is hidden first. Both localPaymentMethod and purchaseResult must
 * already be set on the fragment, because both are read with !! and a null value throws. The
 * expiry date alone falls back to an empty string. Unlike the non-coupon success handler, it
 * records no tracking event.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.home2.HomePurchaseGiftToPurchaseSuccessAction
import app.ui2.hideGone

class PaymentActivityCouponSuccessHandler(val fragment: HomePurchaseGiftFragment) :
    (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess) = fragment.run {
        binding.pbLoading.hideGone()
        // The package name passed on is the patient's HRN, not paymentSuccess.packageName as in
        // PaymentActivitySuccessHandler.
        val packageName = patientHrn
        findNavController().navigate(
            HomePurchaseGiftToPurchaseSuccessAction(
                PackageSuccessPaymentUiData(
                    patientId = patientId,
                    patientName = patientName,
                    patientHrn = patientHrn,
                    expireDate = purchaseResult?.expiredDate ?: "",
                    invoiceId = paymentSuccess.invoiceId,
                    transactionId = paymentSuccess.transactionId,
                    transactionDate = paymentSuccess.transactionDate,
                    transactionTime = paymentSuccess.transactionTime,
                    totalAmount = paymentSuccess.totalAmount,
                    paymentMethod = localPaymentMethod!!.type,
                    packageId = paymentSuccess.packageCode,
                    purchasePackageId = purchaseResult!!.id,
                    packageName = packageName,
                    paymentTerms = paymentSuccess.paymentTerms,
                    receiveType = paymentSuccess.receiveType,
                    originalAmount = paymentSuccess.originalAmount,
                    amount = paymentSuccess.amount,
                    couponCode = paymentSuccess.couponCode,
                    couponName = paymentSuccess.couponName,
                    couponDiscount = paymentSuccess.couponDiscount,
                )
            )
        )
    }
}
