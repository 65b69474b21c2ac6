/*
 * Acts as a function that fills an AlertDialog.Builder with a message and one button that
 * dismisses the dialog.
 */
package dev.quatavel.heal.features.findhospitalclinic.doctor

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

class ErrorDialogBuilder(
    private val title: String,
    private val message: String,
) : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        // The title argument becomes the dialog message, and message labels the positive button.
        builder.setMessage(title)
        builder.addPositiveButton(message)
        { _: Int, dialog: DialogInterface -> dialog.dismiss() }
    }
}
