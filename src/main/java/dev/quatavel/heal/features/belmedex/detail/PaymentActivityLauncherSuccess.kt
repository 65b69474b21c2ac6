/*
 * Success callback for the payment launcher. It hides the loading bar and builds the receipt data
 * from fragment state and the PaymentSuccess. It then navigates to the purchase success screen and
 * sends a BuyPackage "success" event. The fragment must already hold packageId, the title fields,
 * lastPaymentId and selectedPaymentMethod.
 */
package dev.quatavel.heal.features.belmedex.detail

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import events.BuyPackage
import app.navigation.ActionPackageFacilityToPurchaseSuccess
import app.ui2.hideGone

internal class PaymentActivityLauncherSuccess(
    private val fragment: PackageFacilityFragment
) : (PaymentSuccess) -> Unit {

    override fun invoke(paymentResult: PaymentSuccess) {

        fragment.binding.pbLoading.hideGone()

        // dob takes the stored result's expiredDate, or "" when paymentResult is null.
        // paymentChannel uses !!, so selectedPaymentMethod must be set before this runs or it
        // throws. packageName comes from the server's PaymentSuccess.
        val data = PackageSuccessPaymentUiData(
            packageId = fragment.packageId,
            title = fragment.packageTitle,
            subtitle = fragment.packageSubtitle,
            dob = fragment.paymentResult?.expiredDate ?: "",
            invoiceId = paymentResult.invoiceId,
            transactionId = paymentResult.transactionId,
            transactionDate = paymentResult.transactionDate,
            transactionTime = paymentResult.transactionTime,
            totalPrice = paymentResult.totalAmount,
            paymentChannel = fragment.selectedPaymentMethod!!.type,
            packageCode = paymentResult.packageCode,
            paymentId = fragment.lastPaymentId,
            packageName = paymentResult.packageName,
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
                ActionPackageFacilityToPurchaseSuccess(successUiData = data)
            )

        // The event is sent only after navigate() returns, so if navigation throws, no success
        // event is recorded.
        fragment.viewModel.sendEvent(
            BuyPackage(status = "success")
        )

    }

}
