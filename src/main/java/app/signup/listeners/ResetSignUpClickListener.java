package app.signup.listeners;

import android.view.View;

import app.binding.SignUpBinding;

import dev.quatavel.heal.features.signup.NewSignUpFragment;

/**
 * Clears the fragment's inputs and the referral code field, then dismisses the dialog.
 */
public final class ResetSignUpClickListener implements View.OnClickListener {

    public final NewSignUpFragment fragment;
    public final SignUpBinding binding;
    public final androidx.appcompat.app.d_2 dialog;

    public ResetSignUpClickListener(NewSignUpFragment fragment,
                                    SignUpBinding binding,
                                    androidx.appcompat.app.d_2 dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The referral code field is cleared here as well as through clearInputs; the dialog is
     * dismissed last.
     */
    @Override
    public void onClick(View v) {
        NewSignUpFragment.clearInputs(this.fragment);
        this.binding.edReferralCode.getText().clear();

        this.dialog.dismiss();
    }
}
