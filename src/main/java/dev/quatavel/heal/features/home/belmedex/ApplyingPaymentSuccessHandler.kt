/*
 * Continues a package purchase after it succeeds by storing the result on the fragment, then
 * taking one of two paths chosen by the caller's flag. When lastItem is true, it closes the sheet
 * and requests payment data, with coupon callbacks that receive the sheet and the result.
 * Otherwise it shows the loading indicator and asks the view model to create a payment for the
 * fragment's user.
 */
package dev.quatavel.heal.features.home.belmedex

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import timber.log.Timber
import payment2.PurchasePackageUseCase
import app.model.PurchasePackageResult
import app.ui2.show
import util.ObjectUtils

class ApplyingPaymentSuccessHandler(
    private val fragment: ChooseFacilityFragment,
    private val bottomSheet: BottomSheetDialog,
    private val coupon: Coupon,
) : (PurchasePackageResult, Boolean) -> Unit {
    override fun invoke(data: PurchasePackageResult, lastItem: Boolean) {
        // purchaseAmount receives the purchase id and paymentMethodRouter the whole result, before
        // either branch runs, so both paths leave these fields set.
        fragment.purchaseAmount = data.id
        fragment.paymentMethodRouter = data
        if (lastItem) {
            bottomSheet.dismiss()
            val param = PurchasePackageUseCase.PurchasePackageParams(
                data.id,
                // Coupons without charge are paid with the coupon itself
                if (coupon.noCharge == 1) {
                    "COUPON"
                } else {
                    // A noCharge value of 1 sends "COUPON" and skips this read. Any other value,
                    // and the else branch below, need a method picked in the sheet, otherwise the
                    // !! throws.
                    fragment.selectedPaymentMethod!!.type
                },
                coupon.code,
            )
            Timber.d(
                ObjectUtils.taggedBuilder(Timber.Forest, "PBAGAIN", "payment success=")
                    .append(data.id).toString()
            )
            fragment.viewModel.getPaymentData(
                params = param,
                onSuccess = PaymentDataForCouponCallback(fragment, bottomSheet, data),
                onError = PaymentDataForCouponErrorCallback(fragment, bottomSheet),
            )
        } else {
            bottomSheet.dismiss()
            fragment.binding.pbLoading.show()
            val createPaymentParam = CreatePaymentForPackage.Params(
                patientId = fragment.userId,
                purchasePackageId = data.id,
                paymentMethod = fragment.selectedPaymentMethod!!.type,
                couponCode = coupon.code,
            )
            fragment.paymentType = 0
            fragment.viewModel.createPayment(createPaymentParam)
        }
    }
}
