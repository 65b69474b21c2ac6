/*
 * Turns a successful coupon payment into a move to the success screen. It hides the loading
 * indicator, closes the sheet and resets the fragment's payment mode. It then builds a
 * PackageSuccessPaymentUiData and passes it in the navigation action. Receipt fields come from the
 * PaymentSuccess, the purchase id from the PurchasePackageResult captured at construction, and the
 * package name from the fragment's navigation arguments.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.navigation.ActionPackageFacilityToPurchaseSuccess
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.model.PurchasePackageResult
import app.ui2.hideGone
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.getBinding

/**
 * Opens the purchase success screen once the payment chosen together with a coupon code
 * has gone through.
 */
internal class CouponPaymentSuccessCallback(
    private val fragment: PackageFacilityFragment,
    private val dialog: BottomSheetDialog,
    private val result: PurchasePackageResult
) : (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess): Unit {
        val binding = fragment.getBinding()
        binding.pbLoading.hideGone()
        dialog.dismiss()

        fragment.paymentMode = 0
        val args = fragment.navArgs
        // The name shown on the success screen is taken from the navigation argument's uiData, not
        // from the payment response.
        val couponName = args.uiData.name

        // Most fields copy the PaymentSuccess one to one. purchasePackageId comes from the stored
        // result, and the first three fields come from the fragment's package id, title and
        // subtitle.
        val uiData = PackageSuccessPaymentUiData(
            patientId           = fragment.packageId,
            patientName         = fragment.packageTitle,
            patientHrn          = fragment.packageSubtitle,
            expireDate          = "",
            invoiceId           = paymentSuccess.invoiceId,
            transactionId       = paymentSuccess.transactionId,
            transactionDate     = paymentSuccess.transactionDate,
            transactionTime     = paymentSuccess.transactionTime,
            totalAmount         = paymentSuccess.totalAmount,
            paymentMethod       = paymentSuccess.paymentType,
            packageId           = paymentSuccess.packageCode,
            purchasePackageId   = result.id,
            packageName         = couponName,
            paymentTerms        = paymentSuccess.paymentTerms,
            receiveType         = paymentSuccess.receiveType,
            originalAmount      = paymentSuccess.originalAmount,
            amount              = paymentSuccess.amount,
            couponCode          = paymentSuccess.couponCode,
            couponName          = paymentSuccess.couponName,
            couponDiscount      = paymentSuccess.couponDiscount
        )

        val action = ActionPackageFacilityToPurchaseSuccess(
            successUiData               = uiData
        )
        // Navigation goes through the fragment's NavController, so the fragment must still be
        // hosted in a NavHost when this callback fires.
        findNavController(fragment).navigate(action)
        return Unit
    }
}
