/*
 * Receives a package purchase result and a free flag, stores the result on the fragment and closes
 * the bottom sheet. When the result is free, it asks the view model for payment data and passes
 * success and failure handlers that carry the fragment, the sheet and the result. Otherwise it
 * shows the loading indicator and asks the view model to create a payment using the selected
 * method and the coupon code.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import app.model.PurchasePackageResult
import payment2.PurchasePackageUseCase
import app.ui2.show
import util.ObjectUtils

class CouponApplyingResultHandler(
    private val fragment: PackageFacilityFragment,
    private val bottomSheet: BottomSheetDialog,
    private val coupon: Coupon,
) : Function2<PurchasePackageResult, Boolean, Unit> {
    override fun invoke(result: PurchasePackageResult, free: Boolean) {
        // Both fields are set before the branch, so either path, and the handlers it passes on,
        // can read the latest result.
        fragment.lastPaymentId = result.id
        fragment.paymentResult = result
        if (free) {
            bottomSheet.dismiss()
            with(fragment) {
                // When noCharge is 1, the type is the literal COUPON. For any other value, such as
                // 0, the selected method's type is used, and a null selection throws.
                val paymentType = if (coupon.noCharge == 1) {
                    "COUPON"
                } else {
                    selectedPaymentMethod!!.type
                }
                val params = PurchasePackageUseCase.PurchasePackageParams(
                    result.id,
                    paymentType,
                    coupon.code,
                )
                // Log the payment id under the PBAGAIN tag
                val logger = timber.log.Timber.Forest
                logger.d(
                    ObjectUtils.taggedBuilder(logger, "PBAGAIN", "payment success=")
                        .append(result.id)
                        .toString()
                )
                viewModel.getPaymentData(
                    params,
                    PaymentDataWithCouponCodeSuccess(
                        fragment = this,
                        bottomSheet = bottomSheet,
                        result = result,
                    ),
                    PaymentDataWithCouponCodeFailure(
                        fragment = this,
                        bottomSheet = bottomSheet,
                    )
                )
            }

        } else {
            bottomSheet.dismiss()
            val pbLoading = fragment.binding.pbLoading
            pbLoading.show()
            val paymentType = fragment.selectedPaymentMethod!!.type
            val params = CreatePaymentForPackage.Params(
                patientId = fragment.packageId,
                purchasePackageId = result.id,
                paymentMethod = paymentType,
                couponCode = coupon.code,
            )

            with(fragment) {
                // paymentMode is set to 0 before createPayment is called.
                paymentMode = 0
                viewModel.createPayment(params)
            }
        }
    }
}
