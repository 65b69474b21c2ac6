/*
 * Finishes a successful coupon-code payment. It hides the spinner, dismisses the bottom sheet,
 * resets the fragment's paymentType to 0 and navigates to the purchase-success screen. The
 * screen's data combines three sources: patient and receiver fields held on the fragment, the
 * PaymentSuccess passed in, and the purchase id from the earlier package result.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.a_2
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.gift.PurchaseGiftPackageToPurchaseSuccessAction
import app.model.PurchasePackageResult
import app.ui2.hideGone
import androidx.navigation.fragment.NavHostFragment

internal class CouponCodePaymentSuccessHandler(
    private val fragment: PurchaseGiftPackageFragment,
    private val bottomSheet: a_2,
    private val paymentResult: PurchasePackageResult
) : (PaymentSuccess) -> Unit {
    override fun invoke(payment: PaymentSuccess) {
        fragment.getBinding().pbLoading.hideGone()
        bottomSheet.dismiss()
        fragment.paymentType = 0

        val senderPhoneNumber = fragment.getNavArgs().packageDetailUiData.patientContact
        // The arguments are positional, so their order must match the PackageSuccessPaymentUiData
        // constructor exactly. A sender phone appears twice: one taken from the fragment's nav
        // args and one taken from the payment.
        val paymentUiData = PackageSuccessPaymentUiData(
            fragment.patientId,
            fragment.patientName,
            fragment.receiverContact,
            "",
            payment.amount,
            payment.createdAt,
            payment.date,
            payment.method,
            payment.slipImgUrl,
            payment.status,
            payment.transactionId,
            paymentResult.id,
            senderPhoneNumber,
            payment.remainingSession,
            payment.expiredDate,
            payment.senderId,
            payment.senderName,
            payment.purchaseId,
            payment.senderPhoneNumber,
            payment.packageName
        )

        NavHostFragment.findNavController(fragment)
            .navigate(
                PurchaseGiftPackageToPurchaseSuccessAction(
                    paymentSuccessUiData = paymentUiData
                )
            )
    }
}
