/*
 * Handles a failed package purchase by closing the bottom sheet and hiding the loading indicator.
 * It then passes the failed purchase parameters and this coupon to the fragment's purchase-again
 * dialog, so the error text itself is not shown.
 */
package dev.quatavel.heal.features.home.belmedex

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.coupon.model.Coupon
import app.model.PurchasePackageParam
import app.ui2.hideGone

class ApplyingPaymentPurchaseHandler(
    private val bottomSheet: BottomSheetDialog,
    private val fragment: ChooseFacilityFragment,
    private val coupon: Coupon,
) : (String, PurchasePackageParam) -> Unit {
    override fun invoke(error: String, param: PurchasePackageParam) {
        bottomSheet.dismiss()
        fragment.requireBinding.pbLoading.hideGone()
        fragment.showPurchaseAgainDialogWithCoupon(param, coupon = coupon)
    }
}
