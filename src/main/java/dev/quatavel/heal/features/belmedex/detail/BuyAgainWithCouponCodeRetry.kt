/*
 * Error callback that hides the loading bar and reopens the repurchase coupon dialog with the same
 * coupon and the failed request's parameters. The dialog is given only param and coupon; errorMsg
 * is not passed on.
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment.Companion.showRepurchaseCouponDialog
import dev.quatavel.heal.domain.coupon.model.Coupon
import app.model.PurchasePackageParam
import app.ui2.hideGone

internal class BuyAgainWithCouponCodeRetry(
    private val fragment: PackageFacilityFragment,
    private val coupon: Coupon
) : (String, PurchasePackageParam) -> Unit {

    override fun invoke(errorMsg: String, param: PurchasePackageParam) {
        fragment.binding.pbLoading.hideGone()
        fragment.showRepurchaseCouponDialog(
            param = param,
            coupon = coupon
        )
    }
}
