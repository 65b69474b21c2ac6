/*
 * Handles a subscription error message by hiding the loading spinner, dismissing the given bottom
 * sheet and showing the message in an error dialog with an OK button. It differs from
 * PaymentErrorCallback only by closing the sheet.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

class SubscriptionErrorHandler(
    private val fragment: SubscriptionFragment,
    private val sheet: BottomSheetDialog
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        val binding = fragment.requireBinding()
        binding.pbLoading.hideGone()
        sheet.dismiss()
        fragment.requireContext().showErrorMessage(
            message = errorMessage,
            okLabel = fragment.getString(R.string.lbl_ok)
        )
    }
}
