/*
 * Handles a failed payment-method step: hides the gift screen's loading indicator, closes the
 * given bottom sheet and shows the message with an OK button. It matches the coupon error handler
 * step for step.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal class PaymentMethodErrorHandler(
    private val fragment: HomePurchaseGiftFragment,
    private val dialog: BottomSheetDialog,
) : (String) -> Unit {

    override operator fun invoke(errorMsg: String) {
        fragment.binding.pbLoading.hideGone()
        dialog.dismiss()
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok),
        )
    }
}
