/*
 * Handles taps on settings rows by the fixed id chosen at construction. One case builds a dialog
 * whose action button logs out, three navigate by action id, and one either shows a version dialog
 * or calls NavHelper.openPlayStore. The dialogs hand their buttons to DialogActionListener and
 * DialogDismissListener, passing the same dialog and fragment, so those listeners reach back into
 * the fragment when a button is pressed.
 */
package ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LogoutErrorDialogBinding;

import com.punhlaing.healapp.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dev.quatavel.heal.features.setting.SettingFragment;

import app.di2.BuilderHelpers;

import androidx.viewbinding.ViewBindings;

import profile2.DialogDismissListener;


import dev.quatavel.heal.helper.NavHelper;
import androidx.navigation.fragment.NavHostFragment;

/**
 * One click handler shared by several settings rows. The int given at construction picks the
 * action: 0 to 4 each have their own case, and any other value calls fragment.navigateToStart().
 */
public final class SettingItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always runs the same branch of onClick.
     */
    public final int classId;
    /**
     * Supplies the layout inflater, context, NavController, latestVersionCode and navigateToStart
     * used in onClick.
     */
    public final SettingFragment fragment;

    public SettingItemClickListener(SettingFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        SettingFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Case 0 inflates the binding first, because its root view must be set on the
                // dialog before show().
                LogoutErrorDialogBinding binding = LogoutErrorDialogBinding.inflateLogout(fragment.getLayoutInflater());
                ConstraintLayout view2 = binding.getRootLayout();
                Context context = fragment.requireContext();
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                // attach the view directly to the created dialog's controller
                dialog.setView(view2);
                Window window = dialog.getWindow();
                // getWindow() may return null, so the rounded background is only applied when a
                // window exists.
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                }
                // The (dialog, fragment) argument order selects classId 0 in DialogActionListener:
                // dismiss, then log out.
                binding.tryAgainButton.setOnClickListener(new DialogActionListener(dialog, fragment));
                binding.cancelButton.setOnClickListener(new DialogDismissListener(dialog, 9));
                dialog.show();
                return;
            case 1:
                // Cases 1 and 2 navigate through BuilderHelpers with no arguments, while case 3
                // calls the NavController directly with an empty Bundle.
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_settingFragment_to_userGuideFragment, null);
                return;
            case 2:
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_settingFragment_to_appShareFragment, null);
                return;
            case 3:
                Bundle bundle = new Bundle();
                NavHostFragment.findNavController(fragment).navigate(R.id.action_settingFragment_to_languageChangeFragment, bundle, null);
                return;
            case 4:
                // Only a latestVersionCode of exactly 0 shows the update dialog; any other value
                // skips it and calls NavHelper.openPlayStore at once.
                if (fragment.latestVersionCode == 0) {
                    // Inflated with a null parent and attachToRoot false, so the view has no
                    // parent until the dialog builder below takes it.
                    View viewInflate = fragment.getLayoutInflater().inflate(R.layout.dialog_version_update, (ViewGroup) null, false);
                    // bind the version update dialog views, failing on the first missing one
                    int missingId = R.id.btn_cancel;
                    Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btn_cancel);
                    if (button != null) {
                        missingId = R.id.btn_update;
                        Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btn_update);
                        if (button2 != null) {
                            missingId = R.id.imageView;
                            if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageView)) != null) {
                                missingId = R.id.textView;
                                if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView)) != null) {
                                    missingId = R.id.tv_title;
                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_title)) != null) {
                                        // This cast assumes the layout root is a ConstraintLayout;
                                        // any other root type throws ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                        final MaterialAlertDialogBuilder alertDialogBuilderCreateDialogBuilder = BuilderHelpers.createDialogBuilder(constraintLayout, "viewBinding.root", fragment.requireContext(), R.style.AlertDialogStyle, constraintLayout);
                                        // With cancelable false, back presses and taps outside do
                                        // not close the dialog; the two buttons wired below are
                                        // its exits.
                                        alertDialogBuilderCreateDialogBuilder.setCancelable(false);
                                        AlertDialog dialogA = alertDialogBuilderCreateDialogBuilder.create();
                                        Window window2 = dialogA.getWindow();
                                        if (window2 != null) {
                                            window2.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                                        }
                                        button.setOnClickListener(new DialogDismissListener(dialogA, 10));
                                        // The (fragment, dialog) argument order selects classId 1:
                                        // open the store, then dismiss.
                                        button2.setOnClickListener(new DialogActionListener(fragment, dialogA));
                                        dialogA.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // For example, if both buttons bound but the image did not, missingId is
                    // R.id.imageView and the message names that resource.
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                }
                NavHelper.openPlayStore(fragment.requireContext());
                return;
            default:
                fragment.navigateToStart();
                return;
        }
    }
}
