/*
 * On a dialog button click, opens the system app-details settings screen for this app. The package
 * URI is built from the fragment context's package name.
 */
package dev.quatavel.heal.features.home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class PermissionSettingsClickListener(
    private val fragment: HomeFragment
) : (Int, DialogInterface) -> Unit {

    override fun invoke(which: Int, dialog: DialogInterface) {
        fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null)))
    }
}
