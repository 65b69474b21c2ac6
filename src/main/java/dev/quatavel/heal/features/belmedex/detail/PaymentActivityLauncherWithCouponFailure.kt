/*
 * Failure callback for the coupon payment launcher. It sends a BuyPackage event with status
 * "fail", hides the loading bar and shows the message with an OK button, just like the plain
 * launcher failure.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import events.BuyPackage
import app.ui2.hideGone

internal class PaymentActivityLauncherWithCouponFailure(
    private val fragment: PackageFacilityFragment
) : (String) -> Unit {

    override fun invoke(errorMsg: String) {
        fragment.viewModel.sendEvent(
            BuyPackage(status = "fail")
        )
        fragment.binding.pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(
            errorMsg,
            fragment.getString(R.string.lbl_ok)
        )
    }
}
