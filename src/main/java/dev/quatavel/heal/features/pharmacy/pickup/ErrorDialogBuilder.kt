/*
 * Fills an alert dialog: the title text becomes its message, and the message text labels one
 * positive button that dismisses it.
 */
package dev.quatavel.heal.features.pharmacy.pickup

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

internal class ErrorDialogBuilder(
    private val title: String,
    private val message: String,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(title)
        builder.addPositiveButton(message, DismissAction)
    }
}
