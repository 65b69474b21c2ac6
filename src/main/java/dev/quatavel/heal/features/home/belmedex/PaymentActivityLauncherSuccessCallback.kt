/*
 * Builds success-screen data from a completed payment and the fragment's stored purchase state. It
 * navigates to the purchase-success destination and only then logs a BuyPackage success event
 * through the view model.
 */
package dev.quatavel.heal.features.home.belmedex

import app.ui2.hideGone
import app.nav.packages.ChooseFacilityToPurchaseSuccessAction
import events.BuyPackage
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import androidx.navigation.fragment.NavHostFragment

class PaymentActivityLauncherSuccessCallback(
    private val fragment: ChooseFacilityFragment
) : (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess) {
        fragment.binding.pbLoading.hideGone()
        // Here the package name is taken from the payment result. The expiry falls back to an
        // empty string when paymentMethodRouter is null, and selectedPaymentMethod must be set or
        // the !! throws.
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
            paymentSuccess.packageName,
            paymentSuccess.paymentTerms,
            paymentSuccess.receiveType,
            paymentSuccess.originalAmount,
            paymentSuccess.amount,
            paymentSuccess.couponCode,
            paymentSuccess.couponName,
            paymentSuccess.couponDiscount
        )
        NavHostFragment.findNavController(fragment).navigate(ChooseFacilityToPurchaseSuccessAction(successUiData))
        // The success event is logged after navigate returns, so if navigation throws, no success
        // event is recorded.
        fragment.viewModel.trackBuyPackage(
            BuyPackage(status = "success")
        )
    }
}
