/*
 * Builds the success callback for the payment activity launched without a coupon. It hides the
 * spinner and builds PackageSuccessPaymentUiData from fragment state and the returned
 * PaymentSuccess. It then navigates to the success screen and records a successful BuyPackage
 * event.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.navigation.fragment.findNavController
import app.nav.gift.PurchaseGiftPackageToPurchaseSuccessAction
import app.ui2.hideGone
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import events.BuyPackage

internal fun PurchaseGiftPackageFragment.paymentActivityLauncherSuccess() = fun(
    paymentSuccess: PaymentSuccess
) {

    binding.pbLoading.hideGone()

    // selectedPaymentMethod must be set before this runs, since its type is read with !!; the
    // expiry date falls back to empty when paymentResult is null.
    val uiData = PackageSuccessPaymentUiData(
        patientId = navArgs.receiver.id,
        patientName = patientName,
        patientHrn = receiverContact,
        expireDate = paymentResult?.expiredDate.orEmpty(),
        invoiceId = paymentSuccess.invoiceId,
        transactionId = paymentSuccess.transactionId,
        transactionDate = paymentSuccess.transactionDate,
        transactionTime = paymentSuccess.transactionTime,
        totalAmount = paymentSuccess.totalAmount,
        paymentMethod = selectedPaymentMethod!!.type,
        packageId = paymentSuccess.packageCode,
        purchasePackageId = pendingRequestId,
        packageName = paymentSuccess.packageName,
        paymentTerms = paymentSuccess.paymentTerms,
        receiveType = paymentSuccess.receiveType,
        originalAmount = paymentSuccess.originalAmount,
        amount = paymentSuccess.amount,
        couponCode = paymentSuccess.couponCode,
        couponName = paymentSuccess.couponName,
        couponDiscount = paymentSuccess.couponDiscount
    )

    findNavController().navigate(PurchaseGiftPackageToPurchaseSuccessAction(uiData))

    // Tracking happens after navigate, whereas the matching failure callback tracks before
    // touching the UI.
    viewModel.trackBuyPackage(
        BuyPackage(status = "success")
    )
}
