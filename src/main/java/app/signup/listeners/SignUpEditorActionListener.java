/*
 * Connects the keyboard's done key to the sign-up fragment. This handler publishes on the done
 * action rather than on each keystroke. The value written is the edReferralCode text at that
 * moment.
 */
package app.signup.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.binding.SignUpBinding;

import dev.quatavel.heal.features.signup.NewSignUpFragment;

import util.AppSettingsNavigator;

/**
 * On the IME done action, publishes the referral code text and hides the keyboard.
 */
public final class SignUpEditorActionListener implements TextView.OnEditorActionListener {

    public final NewSignUpFragment fragment;
    public final SignUpBinding binding;

    public SignUpEditorActionListener(NewSignUpFragment fragment,
                                      SignUpBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false so the framework still handles them.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        // toString takes a snapshot of the current text, so an empty field publishes an empty
        // string; publishing happens before the keyboard is hidden.
        fragment.inputFlow.setValue(this.binding.edReferralCode.getText().toString());
        AppSettingsNavigator.hideKeyboard(this.fragment);
        return true;
    }
}
