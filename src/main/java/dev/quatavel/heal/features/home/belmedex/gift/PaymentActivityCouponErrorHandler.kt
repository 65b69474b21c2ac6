/*
 * Handles a failed coupon payment. It records a BuyPackage event with status fail through the view
 * model, hides the spinner and shows the message with an OK button, and it leaves paymentStatus
 * unchanged.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import events.BuyPackage
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class PaymentActivityCouponErrorHandler(
    private val fragment: HomePurchaseGiftFragment
) : (String) -> Unit {
    override fun invoke(errorMsg: String) = fragment.run {
        viewModel.trackBuyPackage(
            BuyPackage(status = "fail")
        )

        binding.pbLoading.hideGone()
        requireContext().showErrorMessage(
            errorMsg,
            getString(R.string.lbl_ok)
        )
    }
}
