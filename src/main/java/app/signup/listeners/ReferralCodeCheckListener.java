/*
 * Checkbox handler that shows or hides the referral code row and its label together.
 */
package app.signup.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.SignUpBinding;

/**
 * Handles referral code checkbox visibility toggle.
 */
public final class ReferralCodeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SignUpBinding binding;

    public ReferralCodeCheckListener(SignUpBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SignUpBinding signUpBinding = this.binding;

        // GONE, unlike INVISIBLE, removes both views from layout, so when unchecked they take no
        // space.
        signUpBinding.llReferralCode.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        signUpBinding.tvReferralCodeLbl.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        if (isChecked) {
            // Scrolling to the bottom runs only on check, after both views have been made visible.
            signUpBinding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
}
