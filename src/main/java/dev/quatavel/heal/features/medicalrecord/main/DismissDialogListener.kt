/*
 * A dialog button callback that ignores which button was pressed and just dismisses the dialog.
 */
package dev.quatavel.heal.features.medicalrecord.main

import android.content.DialogInterface

internal object DismissDialogListener : (Int, DialogInterface) -> Unit {
    override fun invoke(which: Int, dialog: DialogInterface) {
        dialog.dismiss()
    }
}
