/*
 * Handles a result that needs a second confirmation while the payment sheet is open: it hides the
 * loading bar, closes the sheet, then shows the confirm-again dialog for the same param, and it
 * ignores errorMsg.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda
import app.model.PurchasePackageParam
import app.ui2.hideGone

internal class PaymentConfirmHandler(
    private val fragment: PurchaseGiftPackageFragment, private val bottomSheet: BottomSheetDialog
) : Lambda<Unit>(2), Function2<String, PurchasePackageParam, Unit> {
    override fun invoke(errorMsg: String, param: PurchasePackageParam) {
        fragment.binding.pbLoading.hideGone()
        bottomSheet.dismiss()
        fragment.showConfirmPurchaseAgainDialog(param)
    }
}
