/*
 * Shows the account-exists dialog after a sign-up attempt reports an existing account. invoke
 * receives a message string and closes the loading dialog. It then inflates the dialog layout,
 * builds a non-cancelable dialog and wires the cancel and call-now buttons to listeners that
 * receive the created dialog.
 */
package dev.quatavel.heal.features.signup

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.punhlaing.healapp.R
import common.createDialogBuilder
import app.signup.listeners.DismissDialogClickListener
import app.signup.listeners.SignUpDialogClickListener

internal class AccountExistsListener(
    private val loadingDialog: AlertDialog,
    private val fragment: NewSignUpFragment
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        // Dismissed before the new dialog appears so the loading indicator does not stay on screen
        // behind it.
        loadingDialog.dismiss()

        val dialogView = fragment.layoutInflater.inflate(
            R.layout.dialog_account_already_existed,
            null, false
        )

        val btnCallNow = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.btn_call_now)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.btn_call_now)}")

        val btnCancel = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.btn_cancel)}")

        // These two lookups keep no result: the layout must contain these views, or invoke throws
        // NullPointerException naming the missing ID before any dialog is built.
        ViewBindings.findChildViewById<ShapeableImageView>(dialogView, R.id.iv_status)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.iv_status)}")

        ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.tv_title)}")

        // The inflated root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val layout = dialogView as ConstraintLayout

        val dialog = createDialogBuilder(
            layout,
            fragment.requireContext(),
            R.style.AlertDialogStyle,
        )
            .apply {
                // Back presses and outside taps cannot close the dialog, so the two buttons are
                // the only way to act on it.
                setCancelable(false)
            }

        val dialogInterface = dialog.create()

        // Set on the created dialog because the builder has no window; the safe call skips this
        // when the window is null.
        dialogInterface.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

        // The last argument selects which click action the listener runs.
        btnCancel.setOnClickListener(
            DismissDialogClickListener(dialogInterface, 0)
        )

        // Both button listeners get the created dialog instance rather than the builder.
        btnCallNow.setOnClickListener(
            SignUpDialogClickListener(dialogInterface, fragment, 0)
        )

        dialogInterface.show()
    }
}
