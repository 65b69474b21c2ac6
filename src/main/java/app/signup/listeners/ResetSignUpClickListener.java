/*
 * Click handler for a reset dialog button: it empties the sign-up inputs and the referral code,
 * then closes the dialog.
 */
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
    public final androidx.appcompat.app.AlertDialog dialog;

    public ResetSignUpClickListener(NewSignUpFragment fragment,
                                    SignUpBinding binding,
                                    androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.fragment.clearInputs();
        // The referral code field is cleared here in addition to clearInputs; clear() empties the
        // field's existing Editable in place.
        this.binding.edReferralCode.getText().clear();

        // Dismissal comes last, after both clears have run.
        this.dialog.dismiss();
    }
}
