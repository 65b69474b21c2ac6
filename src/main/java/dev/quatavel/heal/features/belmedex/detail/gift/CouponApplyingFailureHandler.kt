/*
 * Handles a failed coupon purchase. It dismisses the bottom sheet, hides the loading spinner and
 * asks the fragment to show its buy-again dialog with the same purchase parameters and coupon.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.coupon.model.Coupon
import app.model.PurchasePackageParam
import app.ui2.hideGone

internal class CouponApplyingFailureHandler(
    private val bottomSheet: BottomSheetDialog,
    private val fragment: PurchaseGiftPackageFragment,
    private val coupon: Coupon
) : (String, PurchasePackageParam) -> Unit {
    override fun invoke(message: String, params: PurchasePackageParam) {
        bottomSheet.dismiss()
        fragment.binding.pbLoading.hideGone()
        fragment.showBuyAgainDialog(params, coupon)
    }
}
