/*
 * Fills an AlertDialog builder with a permissions-not-granted title and message, a "Go" button
 * that opens the app settings through PermissionSettingsAction, and a cancel button that dismisses
 * the dialog.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addCancelButton
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import kotlin.jvm.internal.Lambda

internal class PermissionDeniedDialog(private val fragment: TorlaVanFragment) :
    Lambda<Unit>(1),
    Function1<AlertDialog.Builder, Unit> {
    private val fillDialog = { builder: AlertDialog.Builder ->
        builder.setTitle("Permissions not granted!")
        builder.setMessage("Go to app settings and allow the required permissions.")
        builder.addPositiveButton("Go", PermissionSettingsAction(fragment))
        builder.addCancelButton(DismissDialogAction)
    }

    /**
     * Only configures the given builder. It never calls create or show itself.
     */
    override fun invoke(builder: AlertDialog.Builder) {
        fillDialog(builder)
    }
}
