/*
 * Builds a callback that hides the loading spinner, then opens the buy-again dialog for the given
 * parameters and the captured coupon.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.ui2.hideGone
import app.model.PurchasePackageParam
import dev.quatavel.heal.domain.coupon.model.Coupon

internal fun PurchaseGiftPackageFragment.buyAgainWithCouponCodeBuyAgainDialog(
    coupon: Coupon
) = fun(
    message: String,
    param: PurchasePackageParam
) {
    binding.pbLoading.hideGone()
    showBuyAgainDialog(param, coupon)
}
