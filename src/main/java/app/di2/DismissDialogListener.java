/*
 * Closes an AppCompat alert dialog when a view is clicked. The listener holds one dialog and one
 * integer code, both fixed at construction, and `onClick` switches on the code. Every branch,
 * including `default`, calls `dismiss()` on that same dialog, so the click always closes it
 * whatever the code is. The code only picks which branch runs.
 */
package app.di2;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Selects the `switch` branch in `onClick`. Codes 0, 1 and 3 through 28 have their own cases.
     * Every other value, including 2, negatives and anything above 28, goes to `default`. All
     * branches do the same thing, so no value of this field changes the outcome.
     */
    public final int action;

    /**
     * The dialog closed on each click. It is final, so one listener always acts on the same
     * dialog.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * No null check is made here. A null dialog is stored as given and only fails later, with a
     * `NullPointerException` at the first click.
     */
    public DismissDialogListener(androidx.appcompat.app.AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in `break`, so exactly one `dismiss()` runs per click. For example,
        // action 7 matches `case 7` and dismisses once. No branch falls through into another.
        switch (this.action) {
            case 0:
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                dialog.dismiss();
                break;
            case 1:
                androidx.appcompat.app.AlertDialog dialog2 = this.dialog;
                dialog2.dismiss();
                break;
            case 3:
                androidx.appcompat.app.AlertDialog dialog3 = this.dialog;
                dialog3.dismiss();
                break;
            case 4:
                androidx.appcompat.app.AlertDialog dialog4 = this.dialog;
                dialog4.dismiss();
                break;
            case 5:
                androidx.appcompat.app.AlertDialog dialog5 = this.dialog;
                dialog5.dismiss();
                break;
            case 6:
                androidx.appcompat.app.AlertDialog dialog6 = this.dialog;
                dialog6.dismiss();
                break;
            case 7:
                androidx.appcompat.app.AlertDialog dialog7 = this.dialog;
                dialog7.dismiss();
                break;
            case 8:
                androidx.appcompat.app.AlertDialog dialog8 = this.dialog;
                dialog8.dismiss();
                break;
            case 9:
                androidx.appcompat.app.AlertDialog dialog9 = this.dialog;
                dialog9.dismiss();
                break;
            case 10:
                androidx.appcompat.app.AlertDialog dialog10 = this.dialog;
                dialog10.dismiss();
                break;
            case 11:
                androidx.appcompat.app.AlertDialog dialog11 = this.dialog;
                dialog11.dismiss();
                break;
            case 12:
                androidx.appcompat.app.AlertDialog dialog12 = this.dialog;
                dialog12.dismiss();
                break;
            case 13:
                androidx.appcompat.app.AlertDialog dialog13 = this.dialog;
                dialog13.dismiss();
                break;
            case 14:
                androidx.appcompat.app.AlertDialog dialog14 = this.dialog;
                dialog14.dismiss();
                break;
            case 15:
                androidx.appcompat.app.AlertDialog dialog15 = this.dialog;
                dialog15.dismiss();
                break;
            case 16:
                androidx.appcompat.app.AlertDialog dialog16 = this.dialog;
                dialog16.dismiss();
                break;
            case 17:
                androidx.appcompat.app.AlertDialog dialog17 = this.dialog;
                dialog17.dismiss();
                break;
            case 18:
                androidx.appcompat.app.AlertDialog dialog18 = this.dialog;
                dialog18.dismiss();
                break;
            case 19:
                androidx.appcompat.app.AlertDialog dialog19 = this.dialog;
                dialog19.dismiss();
                break;
            case 20:
                androidx.appcompat.app.AlertDialog dialog20 = this.dialog;
                dialog20.dismiss();
                break;
            case 21:
                androidx.appcompat.app.AlertDialog dialog21 = this.dialog;
                dialog21.dismiss();
                break;
            case 22:
                androidx.appcompat.app.AlertDialog dialog22 = this.dialog;
                dialog22.dismiss();
                break;
            case 23:
                androidx.appcompat.app.AlertDialog dialog23 = this.dialog;
                dialog23.dismiss();
                break;
            case 24:
                androidx.appcompat.app.AlertDialog dialog24 = this.dialog;
                dialog24.dismiss();
                break;
            case 25:
                androidx.appcompat.app.AlertDialog dialog25 = this.dialog;
                dialog25.dismiss();
                break;
            case 26:
                androidx.appcompat.app.AlertDialog dialog26 = this.dialog;
                dialog26.dismiss();
                break;
            case 27:
                androidx.appcompat.app.AlertDialog dialog27 = this.dialog;
                dialog27.dismiss();
                break;
            case 28:
                androidx.appcompat.app.AlertDialog dialog28 = this.dialog;
                dialog28.dismiss();
                break;
            // Catches every code without its own case. For example, action 2 has no `case 2` and
            // lands here, which still closes the dialog, as does action 29 or -1.
            default:
                androidx.appcompat.app.AlertDialog dialog29 = this.dialog;
                // Repeated clicks call `dismiss()` again on the same dialog. The listener does not
                // track whether the dialog is already closed.
                dialog29.dismiss();
                break;
        }
    }
}
