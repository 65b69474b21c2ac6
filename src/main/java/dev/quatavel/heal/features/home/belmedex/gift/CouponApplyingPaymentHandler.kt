/*
 * Continues a package purchase once its result arrives. The result and its id are stored on the
 * fragment first, and then the Boolean picks the path. True closes the dialog and buys through the
 * view model's purchasePackage with success and failure handlers. False shows the loading bar and
 * asks the view model to create a payment instead.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import timber.log.Timber
import app.model.PurchasePackageResult
import app.ui2.show
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import util.ObjectUtils
import payment2.PurchasePackageUseCase

class CouponApplyingPaymentHandler(
    private val fragment: HomePurchaseGiftFragment,
    private val bottomSheetDialog: com.google.android.material.bottomsheet.a,
    private val coupon: Coupon
) : (PurchasePackageResult, Boolean) -> Unit {

    override fun invoke(p1: PurchasePackageResult, p2: Boolean) {
        fragment.paymentId = p1.id
        fragment.purchaseResult = p1
        if (p2) {
            bottomSheetDialog.dismiss()

            // A noCharge of 1 sends the type "COUPON". Any other value, such as 0, uses the chosen
            // method's type, and the !! throws if no method was picked.
            val selectedPaymentType =
                if (coupon.noCharge != 1) fragment.selectedPaymentMethod!!.type else "COUPON"
            val paymentParams = PurchasePackageUseCase.Params(
                p1.id,
                selectedPaymentType,
                coupon.code
            )
            val forest = Timber.Forest
            forest.d(
                ObjectUtils.taggedBuilder(forest, "PBAGAIN", "payment success=")
                    .append(p1.id).toString()
            )
            fragment.viewModel().purchasePackage(
                paymentParams,
                PaymentSuccessHandler(fragment, bottomSheetDialog, p1),
                PaymentFailureHandler(fragment, bottomSheetDialog)
            )
        } else {
            fragment.binding().pbLoading.show()
            bottomSheetDialog.dismiss()
            val param = CreatePaymentForPackage.Params(
                patientId = fragment.patientId,
                packagePurchaseId = p1.id,
                paymentMethodType = fragment.selectedPaymentMethod!!.type,
                couponCode = coupon.code
            )
            // Resets the fragment's retry counter before createPayment, so this payment attempt
            // starts counting from zero.
            fragment.retryCount = 0
            fragment.viewModel().createPayment(param)
        }
    }
}
