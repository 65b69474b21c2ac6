package helpers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Hides the soft keyboard from this fragment's view, if it has one. */
fun Fragment.appHideKeyboard() {
    val root = view ?: return
    val imm = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(root.windowToken, 0)
}

/** One dialog with the messages one a line and a single OK button. */
fun Context.appGetSingleMaterialDialog(vararg messages: String): AlertDialog =
    MaterialAlertDialogBuilder(this)
        .setMessage(messages.joinToString("\n"))
        .setPositiveButton(android.R.string.ok, null)
        .create()
