/*
 * Configures an alert dialog builder with the error message and one positive button that closes
 * the dialog through DismissDialogAction; showErrorMessage passes it to showAlertDialog.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

internal class ErrorDialogSetup(
    private val message: String,
    private val buttonText: String,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(message)
        builder.addPositiveButton(buttonText, DismissDialogAction)
    }
}
