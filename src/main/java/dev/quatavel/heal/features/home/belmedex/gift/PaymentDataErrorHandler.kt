/*
 * Handles an error while fetching payment data from inside the payment bottom sheet. It hides the
 * spinner, dismisses the given dialog and then shows the message with an OK button.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class PaymentDataErrorHandler(
    private val fragment: HomePurchaseGiftFragment,
    private val dialog: BottomSheetDialog
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        fragment.binding().pbLoading.hideGone()
        dialog.dismiss()
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
