/*
 * Touch handler that asks AppSettingsNavigator to hide the keyboard for the sign-up fragment.
 */
package app.signup.listeners;

import android.view.MotionEvent;
import android.view.View;

import dev.quatavel.heal.features.signup.NewSignUpFragment;

import util.AppSettingsNavigator;

/**
 * Hides the keyboard on touch and consumes the event.
 */
public final class HideKeyboardTouchListener implements View.OnTouchListener {

    public final NewSignUpFragment fragment;

    public HideKeyboardTouchListener(NewSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppSettingsNavigator.hideKeyboard(fragment);
        // Returning true marks the event consumed, so the view's own touch handling, such as
        // clicks, does not run.
        return true;
    }
}
