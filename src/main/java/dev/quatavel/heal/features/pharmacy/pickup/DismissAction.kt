/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package dev.quatavel.heal.features.pharmacy.pickup

import android.content.DialogInterface

internal object DismissAction : (Int, DialogInterface) -> Unit {
    override fun invoke(which: Int, dialog: DialogInterface) {
        dialog.dismiss()
    }
}
