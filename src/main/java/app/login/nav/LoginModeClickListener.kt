package app.login.nav

import android.view.View
import app.binding.FragmentLoginBinding
import dev.quatavel.heal.features.login.LoginFragment

/**
 * Switches the login field between phone entry (mode 0) and email entry (mode 1).
 */
class LoginModeClickListener(
    private val fragment: LoginFragment,
    private val binding: FragmentLoginBinding,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.loginViewModel.isFirstRun = mode == 0
        if (mode == 1) fragment.showEmailInput(binding) else fragment.showPhoneInput(binding)
        fragment.disableLoginButton(binding)
    }
}
