/*
 * View click handler tied to one AlertDialog, which closes that dialog whatever type it was built
 * with.
 */
package app.signup.listeners;

import android.view.View;

import android.app.Dialog;

/**
 * Dismisses the dialog on click; both types behave the same.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final int type;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogClickListener(androidx.appcompat.app.AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // The AppCompat AlertDialog is held here through its android.app.Dialog supertype;
                // dismiss resolves to the same method either way.
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
        }
    }
}
