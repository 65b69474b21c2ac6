/*
 * Hides the loading bar and reopens the purchase-again dialog with the returned param; the error
 * message is not used.
 */
package dev.quatavel.heal.features.home.belmedex

import app.model.PurchasePackageParam
import app.ui2.hideGone

class PurchasePackageAgainParamCallback(
    private val fragment: ChooseFacilityFragment
) : (String, PurchasePackageParam) -> Unit {
    override fun invoke(errorMsg: String, purchasePackageParam: PurchasePackageParam) {
        fragment.binding.pbLoading.hideGone()
        fragment.showPurchaseAgainDialog(purchasePackageParam)
    }
}
