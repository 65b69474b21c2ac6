/*
 * Failure callback for the payment launcher. It first sends a BuyPackage event with status "fail",
 * then hides the loading bar and shows the error message in a dialog with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import events.BuyPackage
import app.ui2.hideGone

internal class PaymentActivityLauncherFailure(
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
