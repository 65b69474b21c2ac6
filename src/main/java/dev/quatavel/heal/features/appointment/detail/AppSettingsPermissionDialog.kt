/*
 * Fills an AlertDialog.Builder with a fixed title, message and one positive "Ok" button, for use
 * when permissions were refused.
 */
package dev.quatavel.heal.features.appointment.detail

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

/**
 * Set up title, message and button of the permission dialog.
 */
internal class AppSettingsPermissionDialog(
    private val fragment: AppointmentDetailFragment,
) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle("Permissions not granted!")
        builder.setMessage("Go To app settings to allow permissions")
        // The fragment is handed to the button's listener so a tap can open the app settings from
        // that fragment.
        builder.addPositiveButton("Ok", OpenAppSettingsClickListener(fragment))
    }
}
