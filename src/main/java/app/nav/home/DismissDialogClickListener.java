/*
 * Click listener that dismisses the AlertDialog it was built with, on any click and for any
 * variant value; the clicked view is not read.
 */
package app.nav.home;

import androidx.appcompat.app.AlertDialog;


import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements android.view.View.OnClickListener {
    // Distinguishes the merged listener variants; both dismiss the dialog.
    public final int variant;
    public final AlertDialog dialog;

    @Override
    public final void onClick(android.view.View view) {
        switch (variant) {
            case 0:
                AlertDialog dialog = this.dialog;
                // Throws if a null dialog was passed in, since the constructor stores it without a
                // check, so the failure shows up on the first click.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                AlertDialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                break;
        }
    }

    public DismissDialogClickListener(AlertDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }
}
