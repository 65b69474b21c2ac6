/*
 * Retries a purchase without a coupon. It ignores the message, hides the spinner and calls
 * purchasePackageAgain with the given parameter.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import app.model.PurchasePackageParam
import app.ui2.hideGone

class PurchasePackageAgainParamHandler(
    private val fragment: HomePurchaseGiftFragment
) : (String, PurchasePackageParam) -> Unit {
    override fun invoke(
        errorMsg: String,
        param: PurchasePackageParam
    ) = fragment.run {
        binding().pbLoading.hideGone()
        purchasePackageAgain(param)
    }
}
