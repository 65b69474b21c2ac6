package dev.quatavel.heal.appbase.extensions

import androidx.appcompat.app.AlertDialog

/**
 * Sets title as the dialog's message and labels the positive button with message.
 */
class ErrorAlertSetup(private val title: String, private val message: String) : (AlertDialog.Builder) -> Unit {
    override fun invoke(p1: AlertDialog.Builder) {
        p1.setMessage(title)
        p1.addPositiveButton(message, DismissOnClick)
    }
}
