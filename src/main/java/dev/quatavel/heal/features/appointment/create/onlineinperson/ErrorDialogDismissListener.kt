/*
 * A shared, stateless click handler that dismisses whichever dialog the click came from, whatever
 * the button index.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.content.DialogInterface

object ErrorDialogDismissListener : Function2<Int, DialogInterface, Unit> {
    override fun invoke(which: Int, dialog: DialogInterface) {
        dialog.dismiss()
    }
}
