/*
 * Fills in an alert dialog builder that says permissions were refused. It adds an Ok button that
 * opens this app's system settings page through PermissionSettingsClickListener.
 */
package dev.quatavel.heal.features.home

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

internal class PermissionDialogBuilder(
    private val fragment: HomeFragment
) : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle("Permissions not granted!")
        builder.setMessage("Go To app settings to allow permissions")
        builder.addPositiveButton("Ok", PermissionSettingsClickListener(fragment))
    }
}
