/*
 * Click handler that closes two dialogs and then hands control back to the sign-up fragment. Both
 * branches run the same steps in the same order: dismiss loadingDialog, dismiss dialog, then call
 * the fragment method chosen by type.
 */
package app.signup.listeners;

import android.view.View;

import dev.quatavel.heal.features.signup.NewSignUpFragment;

import androidx.appcompat.app.AlertDialog;

/**
 * Dismisses the loading dialog and the dialog, then acts on the fragment.
 * type=0: show contact dialog
 * otherwise: request OTP
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * Only 0 is singled out; any other value, negatives included, takes the default branch.
     */
    public final int type;
    public final androidx.appcompat.app.AlertDialog loadingDialog;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final NewSignUpFragment fragment;

    public DialogButtonClickListener(androidx.appcompat.app.AlertDialog loadingDialog,
                                     androidx.appcompat.app.AlertDialog dialog,
                                     NewSignUpFragment fragment,
                                     int type) {
        this.type = type;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                AlertDialog loadingDialog = this.loadingDialog;
                AlertDialog dialog = this.dialog;
                NewSignUpFragment fragment = this.fragment;

                // Both dialogs are dismissed before the fragment call, so whatever that call opens
                // appears with neither dialog on screen.
                loadingDialog.dismiss();
                dialog.dismiss();
                fragment.showContactDialog();
                break;
            }
            default: {
                AlertDialog loadingDialog = this.loadingDialog;
                AlertDialog dialog = this.dialog;
                NewSignUpFragment fragment = this.fragment;

                loadingDialog.dismiss();
                dialog.dismiss();
                fragment.requestOtp();
                break;
            }
        }
    }
}
