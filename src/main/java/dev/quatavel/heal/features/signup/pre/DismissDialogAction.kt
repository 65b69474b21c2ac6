/*
 * Singleton dialog button callback that ignores the button index and dismisses whichever dialog it
 * is handed.
 */
package dev.quatavel.heal.features.signup.pre

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

internal object DismissDialogAction : Lambda<Unit>(2),
    Function2<Int, DialogInterface, Unit> {
    private val dismiss = { di: DialogInterface -> di.dismiss() }

    override fun invoke(index: Int, di: DialogInterface) {
        dismiss(di)
    }
}
