/*
 * Routes clicks on the login screen to one of four actions chosen by an integer fixed at
 * construction, so one class serves several buttons of the same LoginFragment.
 */
package dev.quatavel.heal.features.login;

import android.view.View;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;


import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 shows get help, 1 opens sign-up, 2 opens the language sheet, and any
     * other value logs in.
     */
    public final int type;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.type = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        // Matching is by value, so placing the default branch before case 0 has no effect; for
        // example, type 3 reaches login().
        switch (this.type) {
            case 1:
                LoginFragment loginFragment = this.fragment;
                // Null arguments and options give plain navigation along the sign-up action.
                NavHostFragment.findNavController(loginFragment).navigate(R.id.action_loginFragment_to_newSignUpFragment, null, null);
                break;
            case 2:
                LoginFragment loginFragment2 = this.fragment;
                // The language sheet goes through the BuilderHelpers helper rather than a direct
                // navigate call.
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(loginFragment2), R.id.action_loginFragment_to_languageChangeBottomSheetFragment, null);
                break;
            default:
                LoginFragment loginFragment3 = this.fragment;
                loginFragment3.login();
                break;
            case 0:
                LoginFragment loginFragment4 = this.fragment;
                LoginGetHelpKt.showGetHelp(loginFragment4);
                break;
        }
    }
}
