/*
 * Dismisses whichever dialog it is given and ignores which button was pressed.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import android.content.DialogInterface

object ShowErrorMessageDismissListener : Function2<Int, DialogInterface, Unit> {
    override fun invoke(which: Int, dialog: DialogInterface) {
        dialog.dismiss()
    }
}
