/*
 * Click handler for settings dialog buttons. The constructor's argument order fixes the action:
 * one order dismisses the dialog, then logs out through the fragment's CommonViewModel; the other
 * calls NavHelper.openPlayStore, then dismisses.
 */
package ui.setting;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.features.CommonViewModel;
import dev.quatavel.heal.features.setting.SettingFragment;

import dev.quatavel.heal.helper.NavHelper;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * The (dialog, fragment) constructor sets this to 0 and the (fragment, dialog) constructor
     * sets it to 1; any value other than 0 takes the default branch.
     */
    public final int classId;
    public final AlertDialog dialog;
    public final SettingFragment fragment;

    public DialogActionListener(AlertDialog dialog, SettingFragment settingFragment) {
        this.classId = 0;
        this.dialog = dialog;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        SettingFragment settingFragment = this.fragment;
        AlertDialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                settingFragment.getCommonViewModel().logout(settingFragment.requireContext());
                return;
            default:
                NavHelper.openPlayStore(settingFragment.requireContext());
                dialog.dismiss();
                return;
        }
    }

    /**
     * The parameter types are the same as the first constructor but reversed, so swapping the
     * arguments at a call site silently switches the action from logout to the store.
     */
    public DialogActionListener(SettingFragment settingFragment, AlertDialog dialog) {
        this.classId = 1;
        this.fragment = settingFragment;
        this.dialog = dialog;
    }
}
