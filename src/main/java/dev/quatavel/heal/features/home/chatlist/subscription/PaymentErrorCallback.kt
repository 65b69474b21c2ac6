/*
 * Handles a payment failure message by hiding the loading spinner on the subscription screen and
 * showing the message in an error dialog with an OK button.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class PaymentErrorCallback(private val fragment: SubscriptionFragment) :
    (String) -> Unit {
    override fun invoke(errorMessage: String) {
        val binding = fragment.requireBinding()
        binding.pbLoading.hideGone()
        fragment.requireContext().showErrorMessage(
            message = errorMessage,
            okLabel = fragment.getString(R.string.lbl_ok)
        )
    }
}
