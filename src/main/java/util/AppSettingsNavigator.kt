package util

import androidx.fragment.app.Fragment
import helpers.appHideKeyboard

/** Keyboard helper of the sign-up screens. */
object AppSettingsNavigator {
    /** Hides the soft keyboard from the fragment's window. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.appHideKeyboard()
}
