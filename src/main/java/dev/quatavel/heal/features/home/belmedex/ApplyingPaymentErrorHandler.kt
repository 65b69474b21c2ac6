/*
 * Handles a payment error message by closing the payment bottom sheet, hiding the fragment's
 * loading indicator, then showing the message in an error dialog with an OK button.
 */
package dev.quatavel.heal.features.home.belmedex

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class ApplyingPaymentErrorHandler(
    private val bottomSheet: BottomSheetDialog,
    private val fragment: ChooseFacilityFragment,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        bottomSheet.dismiss()
        fragment.requireBinding.pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(msg, fragment.getString(R.string.lbl_ok))
    }
}
