/*
 * Dialog setup callback passed to showAlertDialog: it sets the error text and adds a positive
 * button that only closes the dialog.
 */
package dev.quatavel.heal.features.medicalrecord.search

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

class ShowErrorMessageLambda(
    private val msg: String,
    private val okay: String
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(msg)
        builder.addPositiveButton(okay, DismissDialogListener)
    }
}
