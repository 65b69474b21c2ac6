/*
 * Turns a successful coupon payment into success-screen data and navigates to the purchase-success
 * destination. The data mixes fields of the PaymentSuccess with fragment state set earlier in the
 * purchase flow: user details, paymentMethodRouter, selectedPaymentMethod and purchaseAmount.
 */
package dev.quatavel.heal.features.home.belmedex

import app.ui2.hideGone
import app.nav.packages.ChooseFacilityToPurchaseSuccessAction
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import androidx.navigation.fragment.NavHostFragment

class CouponPaymentSuccessCallback(
    private val fragment: ChooseFacilityFragment
) : (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess) {
        fragment.binding.pbLoading.hideGone()
        // The package name comes from the fragment's navigation arguments, not from the payment
        // result.
        val packageName = fragment.args.uiData.name
        // A null paymentMethodRouter yields an empty expiry date. selectedPaymentMethod must be
        // non-null, or the !! throws before navigation happens.
        val successUiData = PackageSuccessPaymentUiData(
            fragment.userId,
            fragment.userName,
            fragment.userPhone,
            fragment.paymentMethodRouter?.expiredDate ?: "",
            paymentSuccess.invoiceId,
            paymentSuccess.transactionId,
            paymentSuccess.transactionDate,
            paymentSuccess.transactionTime,
            paymentSuccess.totalAmount,
            fragment.selectedPaymentMethod!!.type,
            paymentSuccess.packageCode,
            fragment.purchaseAmount,
            packageName,
            paymentSuccess.paymentTerms,
            paymentSuccess.receiveType,
            paymentSuccess.originalAmount,
            paymentSuccess.amount,
            paymentSuccess.couponCode,
            paymentSuccess.couponName,
            paymentSuccess.couponDiscount
        )
        NavHostFragment.findNavController(fragment).navigate(ChooseFacilityToPurchaseSuccessAction(successUiData))
    }
}
