/*
 * Fills in a supplied alert builder for denied permissions. The Go button opens app settings
 * through the fragment, and the cancel button dismisses the dialog.
 */
package dev.quatavel.heal.features.signup

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addCancelButton
import dev.quatavel.heal.appbase.extensions.addPositiveButton

internal class AppSettingsAlertListener(
    private val fragment: NewSignUpFragment
) : Function1<AlertDialog.Builder, Unit> {

    override fun invoke(p1: AlertDialog.Builder) {
        p1.setTitle("Permissions not granted!")

        p1.setMessage("Go to app settings and allow the required permissions.")

        p1.addPositiveButton("Go", OpenAppSettingsListener(fragment))

        p1.addCancelButton(DialogDismissListener)
    }
}
