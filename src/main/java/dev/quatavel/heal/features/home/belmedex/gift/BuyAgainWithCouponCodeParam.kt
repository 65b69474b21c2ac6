/*
 * Retries a purchase with a coupon. It ignores the error message, hides the spinner and calls
 * purchaseWithCouponCode with the given parameter and the coupon it was built with.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import dev.quatavel.heal.domain.coupon.model.Coupon
import app.model.PurchasePackageParam
import app.ui2.hideGone

class BuyAgainWithCouponCodeParam(
    val fragment: HomePurchaseGiftFragment,
    val coupon: Coupon
): (String, PurchasePackageParam) -> Unit {

    override fun invoke(errorMsg: String, param: PurchasePackageParam) {
        fragment.binding().pbLoading.hideGone()
        fragment.purchaseWithCouponCode(param, coupon)
    }
}
