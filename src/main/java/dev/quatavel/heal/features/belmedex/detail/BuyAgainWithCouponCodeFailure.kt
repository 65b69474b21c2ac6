/*
 * Error callback that hides the loading bar, resets the fragment's paymentMode to 0 and then shows
 * the message in a dialog with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal class BuyAgainWithCouponCodeFailure(
    private val fragment: PackageFacilityFragment
) : (String) -> Unit {

    override fun invoke(errorMsg: String) {
        fragment.binding.pbLoading.hideGone()
        fragment.paymentMode = 0
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
