package helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R

/**
 * A dialog listing the given messages (one a line, e.g. the permissions still refused); "Go" opens
 * this app's system settings page, cancel only dismisses.
 */
fun Context.createAppSettingsDialogWithMessage(messages: Array<String>): AlertDialog =
    MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
        .setMessage(messages.joinToString("\n"))
        .setPositiveButton("Go") { _, _ ->
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        .setNegativeButton(R.string.lbl_cancel, null)
        .create()
