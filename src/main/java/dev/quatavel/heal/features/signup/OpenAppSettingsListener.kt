/*
 * Dialog button handler that opens the app's system settings through the fragment and ignores the
 * button code and the dialog.
 */
package dev.quatavel.heal.features.signup

import android.content.DialogInterface
import settings.openAppSettings

internal class OpenAppSettingsListener(
    private val fragment: NewSignUpFragment
) : Function2<Int, DialogInterface, Unit> {

    override fun invoke(p1: Int, p2: DialogInterface) {
        fragment.openAppSettings()
    }
}
