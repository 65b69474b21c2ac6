/*
 * Turns a successful payment result into a receipt model and then navigates to the success screen.
 * Patient fields come from the fragment's user data, and transaction, package and coupon fields
 * come from the PaymentSuccess. The payment method and plan come from the fragment's current
 * selections.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionSuccessUiData
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.subscription.SubscriptionPaymentSuccessAction
import app.ui2.hideGone

class PaymentSuccessCallback(private val fragment: SubscriptionFragment) :
    (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess) {
        val binding = fragment.requireBinding()
        binding.pbLoading.hideGone()
        val uiData = PackageSuccessPaymentUiData(
            patientId = fragment.userId,
            patientName = fragment.userName,
            patientHrn = fragment.userEmail,
            expireDate = paymentSuccess.expiredDate ?: "",
            invoiceId = paymentSuccess.invoiceId,
            transactionId = paymentSuccess.transactionId,
            transactionDate = paymentSuccess.transactionDate,
            transactionTime = paymentSuccess.transactionTime,
            totalAmount = paymentSuccess.totalAmount,
            paymentMethod = fragment.selectedPaymentMethod!!.type,
            packageId = paymentSuccess.packageCode,
            0L,
            packageName = paymentSuccess.packageName,
            paymentTerms = paymentSuccess.paymentTerms,
            receiveType = paymentSuccess.receiveType,
            originalAmount = paymentSuccess.originalAmount,
            amount = paymentSuccess.amount,
            couponCode = paymentSuccess.couponCode,
            couponName = paymentSuccess.couponName,
            couponDiscount = paymentSuccess.couponDiscount
        )
        // The success screen gets the receipt data, the subscription title from the nav arguments
        // and the selected plan. The plan must be non-null here or the !! throws.
        val navAction = SubscriptionPaymentSuccessAction(
            paymentUiData = uiData,
            subscriptionUiData = SubscriptionSuccessUiData(
                title = fragment.navArgs.subscriptionData.title,
                plan = fragment.selectedPlan!!
            )
        )
        fragment.findNavController().navigate(navAction)
    }
}
