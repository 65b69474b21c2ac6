/*
 * Turns a finished repeat-purchase payment into a move to the purchase success screen. It is a
 * callback object that receives a PaymentSuccess, hides the fragment's progress bar and builds a
 * PackageSuccessPaymentUiData from two sources: the fragment's public fields (packageId,
 * packageTitle, packageSubtitle, lastPaymentId) and the payment's own invoice, transaction, amount
 * and coupon values.
 */
package dev.quatavel.heal.features.belmedex.detail

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.getBinding
import app.navigation.ActionPackageFacilityToPurchaseSuccess
import app.ui2.hideGone

/**
 * Implements the function type (PaymentSuccess) -> Unit, so an instance can be passed wherever a
 * success lambda is expected. It keeps the fragment reference so it can reach the binding, the nav
 * controller and the fragment's fields when the payment completes.
 */
internal class BuyAgainPaymentSuccessHandler(private val fragment: PackageFacilityFragment) :
    (PaymentSuccess) -> Unit {
    override fun invoke(paymentSuccess: PaymentSuccess) {
        // getBinding uses requireNotNull, so this throws if the fragment's view binding is already
        // gone when the callback runs.
        fragment.getBinding().progressBar.hideGone()
        // The patient fields come from the fragment's package fields as the code names them. A
        // null packageName is sent as "", and the positional "COUPON" argument fills the parameter
        // that sits between totalAmount and packageId.
        fragment.findNavController().navigate(
            ActionPackageFacilityToPurchaseSuccess(
                PackageSuccessPaymentUiData(
                    patientId = fragment.packageId,
                    patientName = fragment.packageTitle,
                    patientHrn = fragment.packageSubtitle,
                    expireDate = "",
                    invoiceId = paymentSuccess.invoiceId,
                    transactionId = paymentSuccess.transactionId,
                    transactionDate = paymentSuccess.transactionDate,
                    transactionTime = paymentSuccess.transactionTime,
                    totalAmount = paymentSuccess.totalAmount,
                    "COUPON",
                    packageId = paymentSuccess.packageCode,
                    purchasePackageId = fragment.lastPaymentId,
                    packageName = paymentSuccess.packageName ?: "",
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
    }
}
