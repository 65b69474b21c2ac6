/*
 * Stateless dialog button handler that dismisses whichever dialog invokes it and ignores the
 * button code.
 */
package dev.quatavel.heal.features.signup

import android.content.DialogInterface

internal object DialogDismissListener : Function2<Int, DialogInterface, Unit> {

    override fun invoke(p1: Int, p2: DialogInterface) {
        p2.dismiss()
    }
}
