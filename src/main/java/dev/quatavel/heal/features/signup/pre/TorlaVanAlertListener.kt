/*
 * Shows a message in a non-cancelable custom alert dialog. It dismisses the dialog passed in,
 * fills the account dialog layout with the message and an "Ok" button, and builds, styles and
 * shows a new dialog from that layout.
 */
package dev.quatavel.heal.features.signup.pre

import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import android.app.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AccountDialogBinding
import com.punhlaing.healapp.R
import app.di2.BuilderHelpers

internal class TorlaVanAlertListener(
    private val dialog: Dialog,
    private val fragment: TorlaVanFragment,
) : (String) -> Unit {

  override fun invoke(message: String) {
    // The incoming dialog is closed first, so the two dialogs are never on screen together.
    dialog.dismiss()
    val dialogViewBinding = AccountDialogBinding.inflate(fragment.layoutInflater)
    with(dialogViewBinding) {
      messageText.text = message
      actionButton.text = "Ok"
    }

    val context = fragment.requireContext()
    val root: ConstraintLayout = dialogViewBinding.rootView
    val builder: AlertDialogBuilder =
        BuilderHelpers.createDialogBuilder(root, "dialogView.root", context, R.style.AlertDialogStyle, root)
    // Back presses and outside taps are ignored, so the action button is the only way out.
    builder.setCancelable(false)
    val customAlertDialog = builder.create()
    // The window can be null, so the background is applied only when it exists.
    customAlertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

    // The button's click handling goes to TorlaVanClickListener2, which receives the new dialog
    // and the fragment.
    dialogViewBinding.actionButton.setOnClickListener(
        TorlaVanClickListener2(customAlertDialog, fragment, 6))
    customAlertDialog.show()
  }
}
