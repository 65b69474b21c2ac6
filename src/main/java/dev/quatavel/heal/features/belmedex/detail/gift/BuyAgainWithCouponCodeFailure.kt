/*
 * Builds the error callback for the buy-again coupon request: it hides the spinner, resets
 * paymentType to 0 and shows the error with an OK button.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal fun PurchaseGiftPackageFragment.buyAgainWithCouponCodeFailure() = fun(error: String) {
    binding.pbLoading.hideGone()
    paymentType = 0

    requireContext().showErrorMessage(error,
        getString(R.string.lbl_ok)
    )
}
