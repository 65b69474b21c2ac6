/*
 * Builds the failure callback for the payment activity: it records a failed BuyPackage event
 * first, then hides the spinner and shows the error with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.ui2.hideGone
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import events.BuyPackage

internal fun PurchaseGiftPackageFragment.paymentActivityLauncherFailure() = fun(error: String) {

    viewModel.trackBuyPackage(
        BuyPackage(status = "fail")
    )
    binding.pbLoading.hideGone()

    requireContext().showErrorMessage(error,
        getString(R.string.lbl_ok)
    )
}
