/*
 * Click listener that closes the one AppCompatDialog it was built with when its view is clicked.
 */
package profile2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;


import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog it was built with. Every clickType, including unknown ones, ends in the
 * same dismiss() call; the cases differ only in the null-check label.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Chosen by the caller to pick a branch. Any int is accepted, and values outside 0 to 9 use
     * the default branch.
     */
    public final int clickType;
    /**
     * Held for the listener's lifetime. The same dialog is dismissed on every click.
     */
    public final AppCompatDialog dialog;

    /**
     * The dialog is not checked here. A null dialog is caught only at click time, by the null
     * check in onClick.
     */
    public DialogDismissListener(AppCompatDialog alertDialog, int i) {
        this.clickType = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.clickType) {
            case 0: {
                AppCompatDialog dialog = this.dialog;
                // Throws before dismiss() if the listener was built with a null dialog. The label
                // only names the dialog in the error message.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // A second click calls dismiss() again on a dialog that is no longer showing.
                // Dialog.dismiss returns early in that case.
                dialog.dismiss();
                return;
            }
            case 1: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 2: {
                AppCompatDialog dialog = this.dialog;
                // The label differs here, but the dismissal is the same.
                Intrinsics.checkNotNullParameter(dialog, "$successFulDialog");
                dialog.dismiss();
                return;
            }
            case 3: {
                AppCompatDialog dialog = this.dialog;
                // Same dismissal as the other branches, labelled for a progress dialog.
                Intrinsics.checkNotNullParameter(dialog, "$processDialog");
                dialog.dismiss();
                return;
            }
            case 4: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 5: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 6: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 7: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 8: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 9: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            default: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
        }
    }
}
