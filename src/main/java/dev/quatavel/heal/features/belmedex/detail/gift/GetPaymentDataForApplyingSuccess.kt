/*
 * Builds the success callback for a payment made from the bottom sheet with a coupon. It hides the
 * spinner, dismisses the sheet and resets paymentType to 0. It then builds
 * PackageSuccessPaymentUiData and navigates to the success screen before clearing the stored
 * result.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.navigation.fragment.findNavController
import app.model.PurchasePackageResult
import app.nav.gift.PurchaseGiftPackageToPurchaseSuccessAction
import app.ui2.hideGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData

internal fun PurchaseGiftPackageFragment.getPaymentDataForApplyingSuccess(
    bottomSheet: BottomSheetDialog,
    paymentResult: PurchasePackageResult,
) = fun(paymentSuccess: PaymentSuccess) {
    binding.pbLoading.hideGone()

    bottomSheet.dismiss()
    paymentType = 0
    val pkgName = navArgs.packageDetail.name

    // Arguments are positional, so their order must match the PackageSuccessPaymentUiData
    // constructor; the package name comes from the navigation arguments and the purchase id from
    // the captured result, not from PaymentSuccess.
    val uiData = PackageSuccessPaymentUiData(
        patientId ,
        patientName ,
        receiverContact ,
        "" ,
        paymentSuccess.invoiceId,
        paymentSuccess.transactionId,
        paymentSuccess.transactionDate,
        paymentSuccess.transactionTime,
        paymentSuccess.totalAmount,
        paymentSuccess.paymentType,
        paymentSuccess.packageCode,
        paymentResult.id,
        pkgName,
        paymentSuccess.paymentTerms,
        paymentSuccess.receiveType,
        paymentSuccess.originalAmount,
        paymentSuccess.amount,
        paymentSuccess.couponCode,
        paymentSuccess.couponName,
        paymentSuccess.couponDiscount )

    findNavController().navigate(PurchaseGiftPackageToPurchaseSuccessAction(uiData))
    // The qualified this targets the fragment property, because paymentResult here is also the
    // callback's own parameter; the clear runs only after navigate.
    this@getPaymentDataForApplyingSuccess.paymentResult = null
}
