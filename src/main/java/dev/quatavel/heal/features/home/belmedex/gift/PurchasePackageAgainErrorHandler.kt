/*
 * Handles a purchase-again error by hiding the spinner and showing the message with an OK button.
 * It neither resets paymentStatus nor records a tracking event.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class PurchasePackageAgainErrorHandler(
    private val fragment: HomePurchaseGiftFragment
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        fragment.binding().pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
