/*
 * Fills an AlertDialog.Builder with the given message and a positive button that closes the
 * dialog.
 */
package dev.quatavel.heal.features.profile

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

internal class ShowErrorMessageDialog(
    private val message: String,
    private val buttonText: String,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(message)
        // Only the second lambda argument is used, and it is dismissed on click.
        builder.addPositiveButton(buttonText) { _, dialog ->
            dialog.dismiss()
        }
    }
}
