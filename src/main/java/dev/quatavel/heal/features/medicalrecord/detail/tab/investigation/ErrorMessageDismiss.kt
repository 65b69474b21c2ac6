/*
 * A stateless click handler that dismisses whichever dialog it is given and ignores the button
 * index.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import android.content.DialogInterface

internal object ErrorMessageDismiss : (Int, DialogInterface) -> Unit {
    override fun invoke(which: Int, dialog: DialogInterface) {
        dialog.dismiss()
    }
}
