package dev.quatavel.heal.appbase.extensions

import androidx.appcompat.app.d_2

/**
 * Hands title to c and labels the positive button with message.
 */
class ErrorAlertSetup(private val title: String, private val message: String) : (d_2.a_2) -> Unit {
    override fun invoke(p1: d_2.a_2) {
        p1.c(title)
        p1.addPositiveButton(message, DismissOnClick)
    }
}
