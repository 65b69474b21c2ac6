package app.signup.listeners;

import android.view.View;

import dev.quatavel.heal.features.signup.NewSignUpFragment;

import dialogs.Dialog2;

/**
 * Dismisses the loading dialog and the dialog, then acts on the fragment.
 * type=0: show contact dialog
 * otherwise: request OTP
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final int type;
    public final androidx.appcompat.app.d_2 loadingDialog;
    public final androidx.appcompat.app.d_2 dialog;
    public final NewSignUpFragment fragment;

    public DialogButtonClickListener(androidx.appcompat.app.d_2 loadingDialog,
                                     androidx.appcompat.app.d_2 dialog,
                                     NewSignUpFragment fragment,
                                     int type) {
        this.type = type;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /**
     * In both branches the two dialogs are dismissed before the fragment is called; any type other
     * than 0 requests an OTP.
     */
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                Dialog2 loadingDialog = this.loadingDialog;
                Dialog2 dialog = this.dialog;
                NewSignUpFragment fragment = this.fragment;

                loadingDialog.dismiss();
                dialog.dismiss();
                fragment.showContactDialog();
                break;
            }
            default: {
                Dialog2 loadingDialog = this.loadingDialog;
                Dialog2 dialog = this.dialog;
                NewSignUpFragment fragment = this.fragment;

                loadingDialog.dismiss();
                dialog.dismiss();
                fragment.requestOtp();
                break;
            }
        }
    }
}
