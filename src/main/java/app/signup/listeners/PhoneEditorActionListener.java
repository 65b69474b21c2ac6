/*
 * Editor action handler that moves focus from one sign-up field to edPhone.
 */
package app.signup.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.SignUpBinding;

import viewutils.StringDecoder;

/**
 * Moves focus to the phone number field on the IME next action.
 */
public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {

    public final SignUpBinding binding;

    public PhoneEditorActionListener(SignUpBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SignUpBinding signUpBinding = this.binding;

        // Any other action returns false so the framework applies its default handling.
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }

        EditText phoneField = signUpBinding.edPhone;
        // Focus is requested through StringDecoder.requestFocus; returning true marks the action
        // handled.
        StringDecoder.requestFocus(phoneField);
        return true;
    }
}
