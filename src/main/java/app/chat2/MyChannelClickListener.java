/*
 * Handles clicks from MyChannelFragment, and type selects what a click does. Type 0 retries failed
 * loads of the fragment's paging adapter. Any other type runs a three-step gate before a chat
 * opens: a needed purchase shows a warning dialog that cannot be cancelled, missing access
 * triggers a new access check, and otherwise the fragment shows its confirm dialog. Both fields
 * are set once in the constructor.
 */
package app.chat2;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DialogLayoutBinding;
import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.chatlist.MyChannelFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MyChannelClickListener implements View.OnClickListener {

    // 0: retry loading the list, otherwise: purchase dialog, access check or confirm dialog
    public final int type;
    public final MyChannelFragment fragment;

    public MyChannelClickListener(MyChannelFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        switch (this.type) {
            case 0: {
                MyChannelFragment fragment = this.fragment;
                int companion = MyChannelFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // retry() repeats the page load that last failed and has no effect if none failed.
                fragment.getPagingAdapter().retry();
                break;
            }
            default: {
                MyChannelFragment fragment = this.fragment;
                int companion = MyChannelFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Purchase is tested before access, so the warning appears even when access is
                // already held.
                if (fragment.getViewModel().needsPurchase) {
                    DialogLayoutBinding dialogBinding = DialogLayoutBinding.inflateWarnDialog(fragment.getLayoutInflater());
                    Context context = fragment.requireContext();
                    ConstraintLayout dialogRoot = dialogBinding.getRoot();
                    final MaterialAlertDialogBuilder purchaseDialogBuilder = BuilderHelpers.createDialogBuilder(dialogRoot, "dialogView.root", context, R.style.AlertDialogStyle, dialogRoot);
                    // The dialog ignores back presses and outside taps; its button gets a listener
                    // below.
                    purchaseDialogBuilder.setCancelable(false);
                    final AlertDialog purchaseDialog = purchaseDialogBuilder.create();

                    // Set the background drawable for the dialog window
                    Window purchaseDialogWindow = purchaseDialog.getWindow();
                    // With no window, the dialog keeps its default background.
                    if (purchaseDialogWindow != null) {
                        purchaseDialogWindow.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    dialogBinding.button.setOnClickListener(new DismissDialogListener(
                            purchaseDialog, 18));
                    // Show the AlertDialog
                    purchaseDialog.show();

                } else {
                    // The cast value is unboxed, so hasAccess must hold a non-null Boolean at this
                    // point.
                    if (!((Boolean) fragment.getViewModel().getHasAccess().getValue())) {
                        // pendingState is set to false before the access check starts.
                        fragment.getViewModel().pendingState.setValue(false);
                        fragment.getViewModel().checkAccess();
                    } else {
                        fragment.showConfirmDialog();
                    }

                }
            }
        }

    }
}
