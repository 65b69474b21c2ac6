/*
 * Handles the confirm-again case without a sheet by hiding the loading bar and showing the dialog
 * for the same param, and it ignores errorMsg; PaymentConfirmHandler also closes a sheet.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import kotlin.jvm.internal.Lambda
import app.model.PurchasePackageParam
import app.ui2.hideGone

internal class PurchaseAgainConfirmHandler(private val fragment: PurchaseGiftPackageFragment) :
    Lambda<Unit>(2), Function2<String, PurchasePackageParam, Unit> {
    override fun invoke(errorMsg: String, param: PurchasePackageParam) {
        fragment.binding.pbLoading.hideGone()
        fragment.showConfirmPurchaseAgainDialog(param)
    }
}
