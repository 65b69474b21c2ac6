/*
 * Completes a payment started from the payment bottom sheet. It hides the spinner, closes the
 * sheet, resets paymentStatus to zero and navigates to the success screen. It builds the screen
 * data from the purchase result it was given, not from the fragment's purchaseResult, and it reads
 * nothing with !!. The payment method comes from paymentSuccess.paymentType.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.nav.home2.HomePurchaseGiftToPurchaseSuccessAction
import app.model.PurchasePackageResult
import app.ui2.hideGone

class PaymentDataSuccessHandler(
    private val fragment: HomePurchaseGiftFragment,
    private val dialog: BottomSheetDialog,
    private val result: PurchasePackageResult
) : (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess) {
        fragment.binding().pbLoading.hideGone()
        dialog.dismiss()
        fragment.paymentStatus = 0
        // Unlike the other success handlers, this one passes an empty bookingId, uses packageCode
        // instead of packageId, takes packageName from purchaseData().patient.hrn and sets no
        // expiry date.
        fragment.findNavController().navigate(
            HomePurchaseGiftToPurchaseSuccessAction(
                PackageSuccessPaymentUiData(
                    patientId = fragment.patientId,
                    patientName = fragment.patientName,
                    patientHrn = fragment.patientHrn,
                    bookingId = "",
                    invoiceId = paymentSuccess.invoiceId,
                    transactionId = paymentSuccess.transactionId,
                    transactionDate = paymentSuccess.transactionDate,
                    transactionTime = paymentSuccess.transactionTime,
                    totalAmount = paymentSuccess.totalAmount,
                    paymentMethod = paymentSuccess.paymentType,
                    packageCode = paymentSuccess.packageCode,
                    purchasePackageId = result.id,
                    packageName = fragment.purchaseData().patient.hrn,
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
        // Clearing purchaseResult after navigation means any handler that reads it with !! will
        // throw until a new result is stored. The submit and purchase-again handlers store one.
        fragment.purchaseResult = null
    }
}
