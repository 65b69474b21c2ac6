/*
 * Retries a purchase: clears the loading indicator and the bottom sheet, then starts the purchase
 * again on the fragment with the parameters it was given.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.model.PurchasePackageParam
import app.ui2.hideGone

internal class PaymentMethodRetryHandler(
    private val fragment: HomePurchaseGiftFragment,
    private val dialog: BottomSheetDialog,
) : (String, PurchasePackageParam) -> Unit {

    override operator fun invoke(message: String, data: PurchasePackageParam) {
        fragment.binding.pbLoading.hideGone()
        dialog.dismiss()
        fragment.startPurchase(data)
    }
}
