/*
 * Continues a gift-package purchase once the purchase record exists, and takes one of two payment
 * paths. It first stores the result and its id on the fragment, where later handlers read them.
 * For a free code, it asks the view model for payment data and routes the reply to the fragment's
 * success and failure handlers. Otherwise it shows the spinner, resets paymentType to 0 and starts
 * a paid payment with the patient id, purchase id, selected method and coupon code.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import timber.log.Timber
import app.model.PurchasePackageResult
import app.ui2.show
import payment2.PurchasePackageUseCase

internal class CouponApplyingPaymentResultHandler(
    private val fragment: PurchaseGiftPackageFragment,
    private val bottomSheet: BottomSheetDialog,
    private val coupon: Coupon
) : (PurchasePackageResult, Boolean) -> Unit {

    override fun invoke(paymentResult: PurchasePackageResult, isFreeCode: Boolean) {
        fragment.pendingRequestId = paymentResult.id
        fragment.paymentResult = paymentResult

        if (isFreeCode) {
            bottomSheet.dismiss()

            // The payment type is the literal "COUPON" when noCharge is 1, so no method needs to
            // be selected in that case. For any other value, selectedPaymentMethod must be set or
            // !! throws; the paid branch below needs it in every case.
            val paymentParams = PurchasePackageUseCase.PurchasePackageParams(
                paymentResult.id,
                if (coupon.noCharge == 1)
                    "COUPON" else fragment.selectedPaymentMethod!!.type,
                coupon.code
            )

            Timber.tag("PBAGAIN")
            Timber.d("payment success=${paymentResult.id}")

            fragment.viewModel.getPaymentData(
                params = paymentParams,
                onSuccess = fragment.getPaymentDataForApplyingSuccess(
                    bottomSheet,
                    paymentResult
                ),
                onError = fragment.getPaymentDataForApplyingFailure(bottomSheet)
            )

        } else {
            bottomSheet.dismiss()
            val binding = fragment.binding
            binding.pbLoading.show()

            val params = CreatePaymentForPackage.Params(
                patientId = fragment.patientId,
                purchasePackageId = paymentResult.id,
                paymentMethod = fragment.selectedPaymentMethod!!.type,
                couponCode = coupon.code
            )

            fragment.paymentType = 0
            fragment.viewModel.createPayment(params)
        }
    }
}
