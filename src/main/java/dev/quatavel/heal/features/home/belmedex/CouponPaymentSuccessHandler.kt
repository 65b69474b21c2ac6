/*
 * Builds the callback for a successful package payment, which clears loading, dismisses the sheet
 * and resets fragment.paymentType to 0. It then assembles PackageSuccessPaymentUiData and
 * navigates to the success screen through ChooseFacilityToPurchaseSuccessAction.
 */
package dev.quatavel.heal.features.home.belmedex

import com.google.android.material.bottomsheet.a_2
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import app.model.PurchasePackageResult
import app.nav.packages.ChooseFacilityToPurchaseSuccessAction
import app.ui2.hideGone
import androidx.navigation.fragment.NavHostFragment

/**
 * paymentResult is captured when the handler is built, so currencyDisplay takes the id of that
 * result, not of any later one.
 */
internal fun CouponPaymentSuccessHandler(
    fragment: ChooseFacilityFragment,
    bottomSheet: a_2,
    paymentResult: PurchasePackageResult,
) = { success: PaymentSuccess ->
    fragment.binding.pbLoading.hideGone()
    bottomSheet.dismiss()
    fragment.paymentType = 0
    val l = fragment.navArgs.api.expiredDate
    val data = fragment.run {
        // Inside fragment.run, packageId and the coupon fields come from the fragment, expiredDate
        // comes from its nav args, prices come from originalAmount and amount, and the rest comes
        // from the PaymentSuccess.
        PackageSuccessPaymentUiData(
            packageId = packageId,
            packageName = selectedCouponName,
            packageDescription = selectedDescription,
            hospitalName = "",
            invoiceId = success.invoiceId,
            transactionId = success.transactionId,
            transactionDate = success.transactionDate,
            transactionTime = success.transactionTime,
            totalAmount = success.totalAmount,
            paymentType = success.paymentType,
            packageCode = success.packageCode,
            currencyDisplay = paymentResult.id,
            expiredDate = l,
            paymentTerms = success.paymentTerms,
            receiveType = success.receiveType,
            packagePrice = success.originalAmount,
            facilityPrice = success.amount,
            appliedCoupon = success.couponCode,
            couponName = success.couponName,
            couponDiscount = success.couponDiscount
        )
    }
    NavHostFragment.findNavController(fragment).navigate(ChooseFacilityToPurchaseSuccessAction(data))
} as (PaymentSuccess) -> Unit
