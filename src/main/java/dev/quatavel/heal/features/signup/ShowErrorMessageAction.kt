/*
 * Fills an alert dialog builder with the given message and a positive button that just dismisses
 * the dialog; the caller still creates and shows it.
 */
package dev.quatavel.heal.features.signup

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

internal class ShowErrorMessageAction(
    private val message: String,
    private val positiveText: String,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(p1: AlertDialog.Builder) {
        p1.apply {
            setMessage(message)
            addPositiveButton(positiveText) { _, dialog -> dialog.dismiss() }
        }
    }
}
