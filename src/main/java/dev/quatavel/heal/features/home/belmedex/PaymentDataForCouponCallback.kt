/*
 * Completes a coupon purchase whose payment data request succeeded. It hides the loading bar,
 * dismisses the bottom sheet it was given, resets paymentType to 0 and navigates to the success
 * screen. The package id comes from the result passed at construction and the payment type from
 * the payment result, rather than from fragment state.
 */
package dev.quatavel.heal.features.home.belmedex

import app.model.PurchasePackageResult
import app.nav.packages.ChooseFacilityToPurchaseSuccessAction
import app.ui2.hideGone
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.navigation.fragment.NavHostFragment

class PaymentDataForCouponCallback(
    private val fragment: ChooseFacilityFragment,
    private val dialog: BottomSheetDialog,
    private val purchasePackageResult: PurchasePackageResult
) : (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess) {
        fragment.binding.pbLoading.hideGone()
        // The sheet is dismissed before navigating, so it does not stay open over the success
        // screen.
        dialog.dismiss()
        fragment.paymentType = 0
        val packageName = fragment.args.uiData.name
        // The expiry date is passed as an empty string, unlike the other success paths, which read
        // it from paymentMethodRouter.
        val successUiData = PackageSuccessPaymentUiData(
            fragment.userId,
            fragment.userName,
            fragment.userPhone,
            "",
            paymentSuccess.invoiceId,
            paymentSuccess.transactionId,
            paymentSuccess.transactionDate,
            paymentSuccess.transactionTime,
            paymentSuccess.totalAmount,
            paymentSuccess.paymentType,
            paymentSuccess.packageCode,
            purchasePackageResult.id,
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
        // Clearing paymentMethodRouter after navigating means later callbacks that read it see
        // null and fall back to an empty expiry.
        fragment.paymentMethodRouter = null
    }

}
