/*
 * On an error message, resets the fragment's paymentType to 0, hides the loading bar and shows the
 * message in a dialog with an OK label.
 */
package dev.quatavel.heal.features.home.belmedex

import app.ui2.hideGone
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage

class BuyAgainWithCouponCodeErrorCallback(
    private val fragment: ChooseFacilityFragment
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        fragment.paymentType = 0
        fragment.binding.pbLoading.hideGone()
        showErrorMessage(
            fragment.requireContext(),
            errorMsg,
            fragment.getString(R.string.lbl_ok),
        )
    }
}
