/*
 * Closes bottomSheetDialog and hides the loading bar, then passes the returned purchase parameters
 * and the coupon fixed at construction to the fragment's purchaseWithParam.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import app.model.PurchasePackageParam
import app.ui2.hideGone
import dev.quatavel.heal.domain.coupon.model.Coupon

class CouponApplyingFailureHandler(
    private val bottomSheetDialog: com.google.android.material.bottomsheet.a,
    private val fragment: HomePurchaseGiftFragment,
    private val coupon: Coupon
) : (String, PurchasePackageParam) -> Unit {

    override fun invoke(p1: String, p2: PurchasePackageParam) {
        bottomSheetDialog.dismiss()
        fragment.binding().pbLoading.hideGone()
        fragment.purchaseWithParam(p2, coupon)
    }
}
