/*
 * Error callback for a coupon payment started from a bottom sheet. It hides the loading bar,
 * closes that sheet and then shows the message with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal class PaymentDataWithCouponCodeFailure(
    private val fragment: PackageFacilityFragment,
    private val bottomSheet: BottomSheetDialog,
) : (String) -> Unit {

    override fun invoke(errorMsg: String) {
        fragment.binding.pbLoading.hideGone()
        // The sheet is dismissed before the error dialog appears, so the user sees only the
        // message.
        bottomSheet.dismiss()
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
