package dev.quatavel.heal.features.appointment.detail

import android.content.DialogInterface
import settings.openAppSettings

/**
 * Opens the app settings when the permission dialog's button is clicked.
 */
internal class OpenAppSettingsClickListener(
    private val fragment: AppointmentDetailFragment,
) : Function2<Int, DialogInterface, Unit> {
    /**
     * Open the app settings so user can explicitly grant required permissions.
     */
    override fun invoke(which: Int, dialog: DialogInterface) {
        // The button index and dialog are ignored, so every click opens app settings for this
        // fragment.
        fragment.openAppSettings()
    }
}
