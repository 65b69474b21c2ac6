/*
 * Success callback for a coupon payment made from a bottom sheet. It closes the sheet, resets
 * paymentMode to 0 and builds the receipt data. It then navigates to the purchase success screen
 * and clears the stored paymentResult. The purchase result it holds is captured when the callback
 * is created, not read from the fragment.
 */
package dev.quatavel.heal.features.belmedex.detail

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.navigation.ActionPackageFacilityToPurchaseSuccess
import app.model.PurchasePackageResult
import app.ui2.hideGone

internal class PaymentDataWithCouponCodeSuccess(
    private val fragment: PackageFacilityFragment,
    private val bottomSheet: BottomSheetDialog,
    private val result: PurchasePackageResult
) : (PaymentSuccess) -> Unit {

    override fun invoke(paymentResult: PaymentSuccess) {

        fragment.binding.pbLoading.hideGone()
        bottomSheet.dismiss()

        fragment.paymentMode = 0

        val packageName = fragment.navArgs.uiData.name

        // dob is always "" here. paymentChannel comes from the server's paymentType, so
        // selectedPaymentMethod is not needed. paymentId is the captured result's id rather than
        // fragment.lastPaymentId.
        val data = PackageSuccessPaymentUiData(
            packageId = fragment.packageId,
            title = fragment.packageTitle,
            subtitle = fragment.packageSubtitle,
            dob = "",
            invoiceId = paymentResult.invoiceId,
            transactionId = paymentResult.transactionId,
            transactionDate = paymentResult.transactionDate,
            transactionTime = paymentResult.transactionTime,
            totalPrice = paymentResult.totalAmount,
            paymentChannel = paymentResult.paymentType,
            packageCode = paymentResult.packageCode,
            paymentId = result.id,
            packageName =packageName,
            paymentTerms = paymentResult.paymentTerms,
            receiveType = paymentResult.receiveType,
            originalAmount = paymentResult.originalAmount,
            totalAmount = paymentResult.amount,
            couponCode = paymentResult.couponCode,
            couponName = paymentResult.couponName,
            couponDiscount = paymentResult.couponDiscount
        )

        fragment.findNavController()
            .navigate(
                ActionPackageFacilityToPurchaseSuccess(
                    successUiData = data
                )
            )

        // This is cleared only after navigation, so a later handler that reads
        // paymentResult?.expiredDate falls back to "".
        fragment.paymentResult = null
    }
}
