/*
 * Handles a failed coupon payment. It first logs a BuyPackage event with status fail through the
 * view model, then hides the loading bar and shows the error in a dialog with an OK label.
 */
package dev.quatavel.heal.features.home.belmedex

import app.ui2.hideGone
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import events.BuyPackage

class CouponPaymentErrorCallback(
    private val fragment: ChooseFacilityFragment
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        fragment.viewModel.trackBuyPackage(
            BuyPackage(status = "fail")
        )
        fragment.binding.pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
