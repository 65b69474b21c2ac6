/*
 * Shows a non-cancelable dialog with the error message from a failed referral code result. The
 * result is cast to an error, then its message is logged and placed into an inflated dialog
 * layout. The dialog's action button gets a ReferralDialogClickListener that is given the screen,
 * its binding and the created dialog.
 */
package dev.quatavel.heal.features.signup.pre

import app.binding.AccountDialogBinding
import app.binding.TorlaVanBinding
import com.punhlaing.healapp.R
import timber.log.Timber
import listener.ReferralDialogClickListener
import app.result2.Resource

class ReferralErrorAction(private val result: Resource<*>, private val screen: TorlaVanFragment, private val binding: TorlaVanBinding) {
    suspend fun run() {
        // Throws ClassCastException if the result is not an error.
        val resource = result as Resource.Error<*>
        val errorMessage = resource.errorMessage
        // Timber applies this tag only to the next log call, the one just below.
        Timber.tag("MEOW")
        Timber.d("error view = $errorMessage")
        val dialogBinding = AccountDialogBinding.inflateInvalidReferralCode(screen.layoutInflater)
        dialogBinding.messageText.text = errorMessage
        val alertDialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(screen.requireContext(), R.style.AlertDialogStyle)
        alertDialog.setView(dialogBinding.root)
        // Back presses and taps outside do not close the dialog.
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        // The window exists only after create(), so this must follow it; the safe call skips
        // styling if it is null.
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        dialogBinding.actionButton.setOnClickListener(ReferralDialogClickListener(screen, binding, dialog))
        dialog.show()
    }
}
