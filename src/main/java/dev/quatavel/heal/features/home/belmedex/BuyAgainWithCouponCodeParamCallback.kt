/*
 * Receives an error message together with a purchase param. It hides the loading bar and does not
 * use the message; instead it reopens the purchase-again-with-coupon dialog with that param and
 * the coupon given at construction.
 */
package dev.quatavel.heal.features.home.belmedex

import app.ui2.hideGone
import app.model.PurchasePackageParam
import dev.quatavel.heal.domain.coupon.model.Coupon

class BuyAgainWithCouponCodeParamCallback(
    private val fragment: ChooseFacilityFragment,
    private val coupon: Coupon
) : (String, PurchasePackageParam) -> Unit {
    override fun invoke(errorMsg: String, purchasePackageParam: PurchasePackageParam) {
        fragment.binding.pbLoading.hideGone()
        fragment.showPurchaseAgainWithCouponDialog(
            purchasePackageParam,
            coupon
        )
    }
}
