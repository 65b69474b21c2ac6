package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.a_2
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import timber.log.Timber
import app.model.PurchasePackageResult
import app.ui2.show
import payment2.PurchasePackageUseCase

/**
 * Continues a purchase once the coupon has been applied. It takes the free code path or the
 * regular payment path.
 */
internal class CouponApplyingPaymentResultHandler(
    private val fragment: PurchaseGiftPackageFragment,
    private val bottomSheet: a_2,
    private val coupon: Coupon
) : (PurchasePackageResult, Boolean) -> Unit {

    override fun invoke(paymentResult: PurchasePackageResult, isFreeCode: Boolean) {
        // Stored on the fragment before either branch runs.
        fragment.pendingRequestId = paymentResult.id
        fragment.paymentResult = paymentResult

        if (isFreeCode) {
            bottomSheet.dismiss()

            val paymentParams = PurchasePackageUseCase.Params(
                senderId = paymentResult.id,
                paymentMethod = if (coupon.isFreeCode == 1)
                    "COUPON" else fragment.selectedPaymentMethod!!.type,
                couponCode = coupon.code
            )

            Timber.tag("PBAGAIN")
            Timber.d("payment success=${paymentResult.id}")

            fragment.purchaseViewModel.purchaseWithCoupon(
                params = paymentParams,
                onSuccess = PaymentDataApplyingCouponSuccess(
                    fragment,
                    bottomSheet,
                    paymentResult
                ),
                onError = PaymentDataApplyingCouponError(fragment, bottomSheet)
            )

        } else {
            bottomSheet.dismiss()
            val binding = fragment.getBinding()
            // The paid path shows the spinner before asking the view model to create the payment.
            binding.pbLoading.show()

            // selectedPaymentMethod must be set here too, because this path has no "COUPON"
            // fallback.
            val params = CreatePaymentForPackage.Params(
                patientId = fragment.patientId,
                requestId = paymentResult.id,
                paymentMethod = fragment.selectedPaymentMethod!!.type,
                couponCode = coupon.code
            )

            fragment.paymentType = 0
            fragment.purchaseViewModel.createPaymentForPackage(params)
        }
    }
}
