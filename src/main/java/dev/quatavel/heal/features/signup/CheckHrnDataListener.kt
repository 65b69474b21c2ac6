/*
 * Reacts to an HRN check result by offering a yes/no dialog. invoke inflates the new-patient
 * layout and builds a non-cancelable dialog. It binds both buttons to DialogButtonClickListener
 * instances that share the same loading dialog, created dialog and fragment and differ only in
 * their final code. Unlike the other result listeners here, it leaves the loading dialog open and
 * passes it on to the button listeners.
 */
package dev.quatavel.heal.features.signup

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.punhlaing.healapp.R
import common.createDialogBuilder
import app.signup.listeners.DialogButtonClickListener

internal class CheckHrnDataListener(
    val loadingDialog: AlertDialog,
    val fragment: NewSignUpFragment
) : Function2<NewUserNavData, String, Unit> {

    override fun invoke(
        p1: NewUserNavData,
        p2: String
    ) {
        val dialogView = fragment.layoutInflater.inflate(
            R.layout.dialog_new_patient,
            null, false
        )

        val btnNo = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_no)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.btn_no)}")

        val btnYes = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_yes)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.btn_yes)}")

        // Presence checks only: the layout must contain these views, or invoke throws
        // NullPointerException naming the missing ID.
        ViewBindings.findChildViewById<ShapeableImageView>(dialogView, R.id.iv_status)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.iv_status)}")

        ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.tv_title)}")

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val layout = dialogView as ConstraintLayout

        val alertDialogBuilder = createDialogBuilder(
            layout,
            fragment.requireContext(),
            R.style.AlertDialogStyle,
        )

        // Without this, a back press or outside tap could close the dialog without either button's
        // listener running.
        alertDialogBuilder.setCancelable(false)

        val dialog = alertDialogBuilder.create()

        // Applied to the created dialog because the builder has no window; the safe call skips it
        // if the window is null.
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

        // The last argument selects which click action the listener runs.
        btnNo.setOnClickListener(
            DialogButtonClickListener(
                loadingDialog,
                dialog,
                fragment,
                0
            )
        )

        // Gets the same loading dialog, dialog and fragment as the no button; only the code
        // differs.
        btnYes.setOnClickListener(
            DialogButtonClickListener(
                loadingDialog,
                dialog,
                fragment,
                1
            )
        )

        // Shown only after both click listeners are attached, so every button tap reaches a
        // listener.
        dialog.show()
    }
}
