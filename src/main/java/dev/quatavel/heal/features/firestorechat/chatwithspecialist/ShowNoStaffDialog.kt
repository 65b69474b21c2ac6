/*
 * Shows a custom dialog carrying the message from a successful resource, then hides the progress
 * indicator.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import app.mellaza.DialogDismissClickListener
import com.punhlaing.healapp.R
import app.result2.Resource
import app.ui2.hideGone

fun showNoStaffDialog(it: Resource<out Any>, activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity) {
    // Throws ClassCastException unless the resource is a Resource.Success whose value is a String.
    val message: String = (it as Resource.Success<*>).value as String

    val builder = AlertDialog.Builder(activity)
    val inflater = LayoutInflater.from(activity)
    val dialogView = inflater.inflate(R.layout.dialog_no_staff, null)

    dialogView.findViewById<TextView>(R.id.tv_message).text = message
    builder.setView(dialogView)

    // The dialog is created before the OK button is wired, because the button's click listener is
    // given this dialog instance.
    val dialog = builder.create()

    val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)

    btnOk.setOnClickListener(
            DialogDismissClickListener(
                    dialog = dialog
            )
    )

    dialog.show()

    activity.getViewBinding().cpi.hideGone()
}
