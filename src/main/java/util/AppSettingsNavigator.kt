package util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Keyboard helper of the sign-up screens. */
object AppSettingsNavigator {
    /** Hides the soft keyboard from the fragment's window. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
