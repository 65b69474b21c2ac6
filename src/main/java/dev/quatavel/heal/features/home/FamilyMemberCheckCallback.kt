/*
 * Acts on the result of a family-member check. A family member gets a warning dialog that cannot
 * be cancelled. Anyone else goes through the common view model's chat availability check, which
 * receives one callback that opens the new chat list and another that shows a chat-unavailable
 * toast.
 */
package dev.quatavel.heal.features.home

import app.binding.DialogLayoutBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import timber.log.Timber
import app.nav.home.DismissDialogClickListener

internal class FamilyMemberCheckCallback(
    private val fragment: HomeFragment
) : (Boolean) -> Unit {

    override fun invoke(isFamilyMember: Boolean) {
        val logger = Timber.Forest
        logger.tag("home")
        logger.d("isFamilyMember = %s", isFamilyMember)
        if (isFamilyMember) {
            val dialogView = DialogLayoutBinding.inflateWarnDialog(fragment.layoutInflater)
            val dialog = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogStyle)
                .setView(dialogView.root)
                .apply {
                    // With cancelling off, back presses and outside taps do not dismiss the
                    // dialog. It stays until it is dismissed in code, for example by the button
                    // listener below.
                    setCancelable(false)
                }
                .create()
            dialog.apply {
                window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                // The listener is given the dialog itself, so it can dismiss this dialog.
                dialogView.button.setOnClickListener(DismissDialogClickListener(this, 1))
            }
            dialog.show()
        } else {
            fragment.commonViewModel
                .checkChatAvailability(
                    NewChatListNavigation(fragment),
                    ShowChatUnavailableMessage(fragment)
                )
        }
    }
}
