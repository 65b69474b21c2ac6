/*
 * Type-tagged AlertDialog button handler that closes whichever dialog invokes it, offered as two
 * shared constants.
 */
package app.signup.listeners;

import android.content.DialogInterface;

/**
 * AlertDialog button listener that simply dismisses the dialog; both types behave the same.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    /**
     * The which argument is ignored, so the positive, negative and neutral buttons all dismiss
     * alike.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * Sharing works because the only state is the final type, so one instance can serve many
     * dialogs.
     */
    public static final DialogDismissListener DISMISS_FIRST = new DialogDismissListener(0);
    public static final DialogDismissListener DISMISS_SECOND = new DialogDismissListener(1);
}
