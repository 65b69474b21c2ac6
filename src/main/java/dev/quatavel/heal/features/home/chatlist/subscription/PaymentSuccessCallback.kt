package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionSuccessUiData
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.subscription.SubscriptionPaymentSuccessAction
import app.ui2.hideGone

class PaymentSuccessCallback(private val fragment: SubscriptionFragment) :
    (PaymentSuccess) -> Unit {
    /**
     * Runs once payment succeeds. It hides the spinner first, then builds the success data and
     * navigates away.
     */
    override fun invoke(paymentSuccess: PaymentSuccess) {
        val binding = fragment.requireBinding()
        binding.pbLoading.hideGone()
        // selectedPaymentMethod and selectedPlan must be set before this runs, or the !! throws. A
        // null expiredDate is passed on as an empty string.
        val uiData = PackageSuccessPaymentUiData(
            patientId = fragment.userId,
            patientName = fragment.userName,
            userEmail = fragment.userEmail,
            expiredDate = paymentSuccess.expiredDate ?: "",
            invoiceId = paymentSuccess.invoiceId,
            trxnId = paymentSuccess.transactionId,
            trxnDate = paymentSuccess.transactionDate,
            trxnTime = paymentSuccess.transactionTime,
            totalAmt = paymentSuccess.totalAmount,
            paymentMethod = fragment.selectedPaymentMethod!!.type,
            packageCode = paymentSuccess.packageCode,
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
        val navAction = SubscriptionPaymentSuccessAction(
            paymentUiData = uiData,
            subscriptionUiData = SubscriptionSuccessUiData(
                planCode = fragment.args.api.title,
                plan = fragment.selectedPlan!!
            )
        )
        fragment.findNavController().navigate(navAction)
    }
}
