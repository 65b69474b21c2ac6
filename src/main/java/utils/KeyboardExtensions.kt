package utils

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Closes the soft keyboard that the fragment's view has open. */
fun Fragment.hideKeyboard() {
    val root = view ?: return
    requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(root.windowToken, 0)
}
