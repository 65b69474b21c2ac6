/*
 * Handles a failed coupon payment: hides the gift screen's loading indicator, closes the given
 * bottom sheet, then shows the error message with an OK button from string resources.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal class CouponPaymentErrorHandler(
    private val fragment: HomePurchaseGiftFragment,
    private val dialog: BottomSheetDialog,
) : (String) -> Unit {

    override operator fun invoke(errorMsg: String) {
        fragment.binding.pbLoading.hideGone()
        dialog.dismiss()
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
