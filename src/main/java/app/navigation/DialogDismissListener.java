/*
 * Closes an AlertDialog shown by PackageFacilityFragment and resets the fragment's paymentMode to
 * 0. The constructor's argument order picks the mode: dialog first gives 0, fragment first gives
 * 1. The two modes differ only in whether the dialog is dismissed before or after the reset.
 */
package app.navigation;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Any value other than 0 takes the default branch; the constructors set only 0 and 1.
     */
    public final int mode;
    public final AlertDialog dialog;
    public final PackageFacilityFragment fragment;

    public DialogDismissListener(AlertDialog alertDialog, PackageFacilityFragment packageFacilityFragment) {
        this.mode = 0;
        this.dialog = alertDialog;
        this.fragment = packageFacilityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AlertDialog dialog = this.dialog;
                PackageFacilityFragment fragment = this.fragment;
                dialog.dismiss();
                fragment.paymentMode = 0;
                return;
            default:
                PackageFacilityFragment fragment2 = this.fragment;
                AlertDialog dialog2 = this.dialog;
                fragment2.paymentMode = 0;
                dialog2.dismiss();
                return;
        }
    }

    public DialogDismissListener(PackageFacilityFragment packageFacilityFragment, AlertDialog alertDialog) {
        this.mode = 1;
        this.fragment = packageFacilityFragment;
        this.dialog = alertDialog;
    }
}
