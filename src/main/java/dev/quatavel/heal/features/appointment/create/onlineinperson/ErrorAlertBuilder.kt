/*
 * Fills an AlertDialog.Builder with the two strings given at construction and adds a positive
 * button whose click closes the dialog through ErrorDialogDismissListener.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

class ErrorAlertBuilder(
    private val title: String,
    private val message: String
) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(title)
        builder.addPositiveButton(
            message,
            ErrorDialogDismissListener
        )
    }
}
