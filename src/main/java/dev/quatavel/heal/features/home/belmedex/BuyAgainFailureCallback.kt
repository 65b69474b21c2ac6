package dev.quatavel.heal.features.home.belmedex

import app.ui2.hideGone
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage

/**
 * The coupon settlement of a repeat purchase failed (BuyAgainWithCouponCodeCallback): the spinner goes and the message
 * shows with an OK button. The sources name this class without holding it; it is written as the sale facility's
 * BuyAgainWithCouponCodeError is.
 */
class BuyAgainFailureCallback(
    private val fragment: ChooseFacilityFragment
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        fragment.binding.pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(errorMsg, fragment.getString(R.string.lbl_ok))
    }
}
