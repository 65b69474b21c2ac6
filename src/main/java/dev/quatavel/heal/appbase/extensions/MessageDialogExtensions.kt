package dev.quatavel.heal.appbase.extensions

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows message in a dialog with one button, labelled positive, that closes it. */
fun Context.showMessageDialog(message: String, positive: String) {
    MaterialAlertDialogBuilder(this)
        .setMessage(message)
        .setPositiveButton(positive, null)
        .show()
}
