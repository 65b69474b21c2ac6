/*
 * Handles an error message from applying a coupon. It dismisses bottomSheet, hides the fragment's
 * loading spinner, then shows the message in an error dialog with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.google.android.material.bottomsheet.a_2
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal class CouponApplyingErrorHandler(
    private val bottomSheet: a_2,
    private val fragment: PurchaseGiftPackageFragment
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        bottomSheet.dismiss()
        fragment.getBinding().pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(
            message = errorMsg,
            okBtnText = fragment.getString(R.string.lbl_ok)
        )
    }
}
