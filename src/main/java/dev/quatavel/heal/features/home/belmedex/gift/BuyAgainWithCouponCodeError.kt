/*
 * Handles a failed coupon purchase retry. It hides the fragment's loading spinner, resets
 * paymentStatus to zero and shows the error message with an OK button.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class BuyAgainWithCouponCodeError(
    val fragment: HomePurchaseGiftFragment
): (String) -> Unit {

    override fun invoke(errorMsg: String) {
        fragment.binding().pbLoading.hideGone()
        fragment.paymentStatus = 0
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
