/*
 * Builds the error callback for the no-charge coupon payment: it hides the spinner and shows the
 * error with an OK button, leaving paymentType unchanged.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

internal fun PurchaseGiftPackageFragment.buyAgainWithCouponPaymentError() = fun(error: String) {
    binding.pbLoading.hideGone()

    requireContext().showErrorMessage(error,
        getString(R.string.lbl_ok)
    )
}
