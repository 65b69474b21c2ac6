package uikit

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.showToast

/**
 * Small UI messages shown by screens that have no view model state for them: an error dialog and
 * a toast.
 */
object UiHelper {

    fun showErrorMessage(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showToast(context: Context, message: String) = context.showToast(message)
}
