/*
 * Finishes a successful coupon payment on the gift purchase screen. It clears the loading
 * indicator and the bottom sheet, resets the fragment's payment attempt counter, and merges the
 * fragment's patient details with the payment result and the purchased package id. It then
 * navigates to the purchase success screen with that data.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.home2.HomePurchaseGiftToPurchaseSuccessAction
import app.model.PurchasePackageResult
import app.ui2.hideGone
import androidx.navigation.fragment.NavHostFragment

internal class CouponPaymentSuccessHandler(
    private val fragment: HomePurchaseGiftFragment,
    private val dialog: BottomSheetDialog,
    private val result: PurchasePackageResult,
) : (PaymentSuccess) -> Unit {

    override operator fun invoke(paymentSuccess: PaymentSuccess) {
        fragment.binding.pbLoading.hideGone()
        dialog.dismiss()
        // Resetting the attempt count to zero means a later purchase from this fragment starts
        // counting attempts afresh.
        fragment.paymentAttempt = 0
        val gift = fragment.sessionInfo().api.gift
        val packageId = result.id
        // The arguments are positional, so their order must match the constructor; the fourth is
        // passed as an empty string.
        val data = PackageSuccessPaymentUiData(
            fragment.patientId,
            fragment.patientName,
            fragment.patientHrn,
            "",
            paymentSuccess.invoiceId,
            paymentSuccess.transactionId,
            paymentSuccess.transactionDate,
            paymentSuccess.transactionTime,
            paymentSuccess.totalAmount,
            paymentSuccess.paymentType,
            paymentSuccess.packageCode,
            packageId,
            gift,
            paymentSuccess.paymentTerms,
            paymentSuccess.receiveType,
            paymentSuccess.originalAmount,
            paymentSuccess.amount,
            paymentSuccess.couponCode,
            paymentSuccess.couponName,
            paymentSuccess.couponDiscount,
        )
        // The action carries the whole success data as its argument, so the success screen needs
        // no further lookup.
        val dir = HomePurchaseGiftToPurchaseSuccessAction(data)
        NavHostFragment.findNavController(fragment).navigate(dir)
    }
}
