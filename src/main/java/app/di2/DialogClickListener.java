/*
 * Click handler for a dialog button: it dismisses the dialog it was given, then asks the
 * activity's common view model to log out, passing the activity.
 */
package app.di2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.NavHostActivity;

public final class DialogClickListener implements View.OnClickListener{

    public final NavHostActivity activity;
    public final AlertDialog dialog;
    /**
     * Picks the branch in onClick; every value, including 0, runs the same two steps.
     */
    public final int action;

    public DialogClickListener(AlertDialog dialog,  NavHostActivity activity, int action){
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0 -> {
                NavHostActivity.Companion companion = NavHostActivity.Companion;
                // The dialog is dismissed before logout starts, so it is gone whatever logout then
                // does.
                dialog.dismiss();
                activity.getCommonViewModel().logout(activity);
            }
            default -> {
                NavHostActivity.Companion companion = NavHostActivity.Companion;
                dialog.dismiss();
                activity.getCommonViewModel().logout(activity);
            }
        }
    }
}
