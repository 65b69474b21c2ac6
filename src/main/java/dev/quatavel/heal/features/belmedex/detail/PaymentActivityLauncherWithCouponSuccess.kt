/*
 * Success callback for the coupon payment launcher. It hides the loading bar, builds the receipt
 * data and navigates to the purchase success screen. It differs from the plain launcher success in
 * two ways: packageName comes from the fragment's navigation arguments, and no BuyPackage event is
 * sent.
 */
package dev.quatavel.heal.features.belmedex.detail

import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.navigation.ActionPackageFacilityToPurchaseSuccess
import app.ui2.hideGone

internal class PaymentActivityLauncherWithCouponSuccess(
    private val fragment: PackageFacilityFragment
) : (PaymentSuccess) -> Unit {

    override fun invoke(paymentResult: PaymentSuccess) {
        fragment.binding.pbLoading.hideGone()

        // The name comes from navArgs rather than from paymentResult.packageName. It therefore
        // matches the package the screen was opened for.
        val packageName = fragment.navArgs.uiData.name

        // As in the plain success handler, dob falls back to "" when paymentResult is null.
        // selectedPaymentMethod must be non-null here because of the !!.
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
            packageName = packageName,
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
    }

}
