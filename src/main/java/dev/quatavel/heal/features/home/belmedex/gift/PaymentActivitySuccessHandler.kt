/*
 * Opens the purchase success screen after a payment succeeds, then records a success BuyPackage
 * event. Patient fields come from the fragment, and transaction, package and coupon fields come
 * from paymentSuccess.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import events.BuyPackage
import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.home2.HomePurchaseGiftToPurchaseSuccessAction
import app.ui2.hideGone

class PaymentActivitySuccessHandler(val fragment: HomePurchaseGiftFragment) :
    (PaymentSuccess) -> Unit {
    /**
     * Before this runs, localPaymentMethod and purchaseResult must be non-null, because both are
     * read with !!. A null expiredDate path gives an empty string, but a null purchaseResult still
     * throws at the id read.
     */
    override fun invoke(paymentSuccess: PaymentSuccess) {
        fragment.binding.pbLoading.hideGone()
        fragment.findNavController().navigate(
            HomePurchaseGiftToPurchaseSuccessAction(
                PackageSuccessPaymentUiData(
                    patientId = fragment.patientId,
                    patientName = fragment.patientName,
                    patientHrn = fragment.patientHrn,
                    expireDate = fragment.purchaseResult?.expiredDate ?: "",
                    invoiceId = paymentSuccess.invoiceId,
                    transactionId = paymentSuccess.transactionId,
                    transactionDate = paymentSuccess.transactionDate,
                    transactionTime = paymentSuccess.transactionTime,
                    totalAmount = paymentSuccess.totalAmount,
                    paymentMethod = fragment.localPaymentMethod!!.type,
                    packageId = paymentSuccess.packageCode,
                    purchasePackageId = fragment.purchaseResult!!.id,
                    packageName = paymentSuccess.packageName,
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
        // Tracking runs only after navigate returns, so an exception from the !! reads above means
        // no success event is recorded.
        fragment.viewModel.trackBuyPackage(
            BuyPackage(status = "success")
        )
    }
}
