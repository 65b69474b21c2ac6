/*
 * Configures an AlertDialog.Builder when invoked: sets the title, then hands the message and
 * ErrorMessageDismiss, as the click handler, to addPositiveButton.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

internal class ErrorMessageDialog(private val title: String, private val message: String) :
    (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(title)
        builder.addPositiveButton(message, ErrorMessageDismiss)
    }
}
