/*
 * After each edit, sets the login button from the field's text: null or empty text goes through
 * the fragment's disableLoginButton, and any other text enables the button and tints it primary.
 */
package app.login.nav

import android.text.Editable
import android.text.TextWatcher
import app.binding.FragmentLoginBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.login.LoginFragment
import widgets.setBackgroundTintRes

/**
 * Enables the login button only while the field holds text.
 */
class LoginTextWatcher(
    private val fragment: LoginFragment,
    private val binding: FragmentLoginBinding
) : TextWatcher {
    /**
     * Only the final text matters, so the before and during callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            fragment.disableLoginButton(binding)
        } else {
            binding.btnLogin.isEnabled = true
            binding.btnLogin.setBackgroundTintRes(R.color.colorPrimary)
        }
    }
}
