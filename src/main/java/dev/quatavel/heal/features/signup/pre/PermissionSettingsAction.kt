/*
 * Dialog button callback that ignores both the index and the dialog, and asks the fragment to open
 * the app settings screen.
 */
package dev.quatavel.heal.features.signup.pre

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda
import settings.openAppSettings

internal class PermissionSettingsAction(private val fragment: TorlaVanFragment) :
    Lambda<Unit>(2),
    Function2<Int, DialogInterface, Unit> {
    private val openSettings = { fragment.openAppSettings() }

    override fun invoke(index: Int, dialog: DialogInterface) {
        openSettings()
    }
}
