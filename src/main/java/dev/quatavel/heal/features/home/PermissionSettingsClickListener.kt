package dev.quatavel.heal.features.home

import android.content.DialogInterface
import settings.AppSettingsNavigator

internal class PermissionSettingsClickListener(
    private val fragment: HomeFragment
) : (which: Int, dialog: DialogInterface) -> Unit {

    /**
     * Ignores which button was pressed and the dialog, and always opens this app's settings.
     */
    override fun invoke(which: Int, dialog: DialogInterface) {
        AppSettingsNavigator.openAppSettings(fragment)
    }
}
