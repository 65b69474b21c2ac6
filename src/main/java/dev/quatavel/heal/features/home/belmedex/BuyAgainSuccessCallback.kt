package dev.quatavel.heal.features.home.belmedex

import androidx.navigation.fragment.NavHostFragment
import app.nav.packages.ChooseFacilityToPurchaseSuccessAction
import app.ui2.hideGone
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import dev.quatavel.heal.domain.payment.model.PaymentSuccess

/**
 * A repeat purchase that its coupon pays in full, once settled (BuyAgainWithCouponCodeCallback): the success screen with
 * its receipt, paid by "COUPON". The sources name this class without holding it; it is written as the sale facility's
 * BuyAgainPaymentSuccessHandler is.
 */
class BuyAgainSuccessCallback(
    private val fragment: ChooseFacilityFragment
) : (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess) {
        fragment.binding.pbLoading.hideGone()
        val data = PackageSuccessPaymentUiData(
            fragment.userId,
            fragment.userName,
            fragment.userPhone,
            "",
            paymentSuccess.invoiceId,
            paymentSuccess.transactionId,
            paymentSuccess.transactionDate,
            paymentSuccess.transactionTime,
            paymentSuccess.totalAmount,
            "COUPON",
            paymentSuccess.packageCode,
            fragment.purchaseAmount,
            paymentSuccess.packageName,
            paymentSuccess.paymentTerms,
            paymentSuccess.receiveType,
            paymentSuccess.originalAmount,
            paymentSuccess.amount,
            paymentSuccess.couponCode ?: "",
            paymentSuccess.couponName,
            paymentSuccess.couponDiscount
        )
        NavHostFragment.findNavController(fragment).navigate(ChooseFacilityToPurchaseSuccessAction(data))
    }
}
