/*
 * Handles a coupon error message: it closes bottomSheetDialog, hides the loading bar and shows the
 * message in an error prompt with an OK button.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.punhlaing.healapp.R
import app.ui2.hideGone
import dev.quatavel.heal.appbase.extensions.showErrorMessage

class CouponApplyingErrorHandler(
    private val bottomSheetDialog: com.google.android.material.bottomsheet.a,
    private val fragment: HomePurchaseGiftFragment
) : (String) -> Unit {

    override fun invoke(p1: String) {
        bottomSheetDialog.dismiss()
        fragment.binding().pbLoading.hideGone()
        fragment.requireContext()
            .showErrorMessage(p1, fragment.getString(R.string.lbl_ok))

    }
}
