/*
 * Button handler that dismisses the dialog, whichever button was pressed.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import android.content.DialogInterface

internal object DismissDialogAction : (Int, DialogInterface) -> Unit {
    override fun invoke(which: Int, dialog: DialogInterface) {
        dialog.dismiss()
    }
}
