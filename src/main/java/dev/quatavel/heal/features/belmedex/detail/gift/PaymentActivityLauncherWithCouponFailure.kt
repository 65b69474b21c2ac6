/*
 * Builds the failure callback for the coupon payment activity, in the same way as
 * paymentActivityLauncherFailure: it records a failed BuyPackage event, hides the spinner and
 * shows the error with OK.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.ui2.hideGone
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import events.BuyPackage

internal fun PurchaseGiftPackageFragment.paymentActivityLauncherWithCouponFailure() = fun(error: String) {
    viewModel.trackBuyPackage(
        BuyPackage(status = "fail")
    )

    binding.pbLoading.hideGone()

    requireContext().showErrorMessage(error,
        getString(R.string.lbl_ok)
    )
}
