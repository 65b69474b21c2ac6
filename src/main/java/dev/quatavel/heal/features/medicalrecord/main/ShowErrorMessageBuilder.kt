/*
 * Sets up an AlertDialog.Builder: the title string becomes the dialog's message, and the message
 * string labels a positive button that dismisses the dialog.
 */
package dev.quatavel.heal.features.medicalrecord.main

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

internal class ShowErrorMessageBuilder(
    private val title: String,
    private val message: String
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.apply {
           setMessage(title)
            addPositiveButton(message, DismissDialogListener)
        }
    }


}
