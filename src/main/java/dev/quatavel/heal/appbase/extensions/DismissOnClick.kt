/*
 * Shared click handler that ignores the Int and dismisses the given dialog; ErrorAlertSetup passes
 * it to addPositiveButton.
 */
package dev.quatavel.heal.appbase.extensions

import android.content.DialogInterface

object DismissOnClick : (Int, DialogInterface) -> Unit {
    override fun invoke(p1: Int, p2: DialogInterface) = p2.dismiss()
}
