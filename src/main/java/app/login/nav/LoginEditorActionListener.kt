package app.login.nav

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import dev.quatavel.heal.features.login.LoginFragment

/**
 * The keyboard's done key logs in, as the button does, once the button is enabled.
 */
class LoginEditorActionListener(private val fragment: LoginFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        if (fragment.binding.btnLogin.isEnabled) fragment.login()
        return true
    }
}
