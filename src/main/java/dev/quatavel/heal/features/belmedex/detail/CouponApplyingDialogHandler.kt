/*
 * Handles a callback that brings a message and a purchase param while a coupon is being applied.
 * It closes the bottom sheet, calls hideGone on the fragment's loading indicator, and opens the
 * repurchase-coupon dialog for that param and coupon.
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.showRepurchaseCouponDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.coupon.model.Coupon
import app.model.PurchasePackageParam
import app.ui2.hideGone

class CouponApplyingDialogHandler(
    private val bottomSheet: BottomSheetDialog,
    private val fragment: PackageFacilityFragment,
    private val coupon: Coupon,
) : Function2<String, PurchasePackageParam, Unit> {
    override fun invoke(
        message: String,
        param: PurchasePackageParam,
    ) {
        // The sheet is closed before the repurchase dialog opens. The message argument is never
        // read.
        bottomSheet.dismiss()
        fragment.binding.pbLoading.hideGone()
        fragment.showRepurchaseCouponDialog(
            param = param,
            coupon = coupon,
        )
    }
}
