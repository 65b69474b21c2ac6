package dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/** Dialogs built from lists of strings. */
object StringUtils {

    /** A list of phone numbers; choosing one opens the dialer with it. */
    @JvmStatic
    fun createPhoneDialog(context: Context, phones: Array<String>): AlertDialog =
        AlertDialog.Builder(context)
            .setItems(phones) { dialog, which ->
                dialog.dismiss()
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which].trim())))
            }
            .create()
}
