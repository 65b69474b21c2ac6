/*
 * Handles clicks on the VelnoRexListFragment screen, with behaviour picked by an integer fixed at
 * construction. Mode 0 retries the paging adapter, and any other value runs the toggle flow. The
 * toggle flow shows a warning dialog when one is pending. Otherwise it switches an off toggle off
 * and submits it, or else opens the confirmation dialog.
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

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.chatlist.VelnoRexListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VelnoRexListClickListener implements View.OnClickListener {
    public final VelnoRexListFragment fragment;
    /**
     * Only 0 is special, and every other value, negative included, takes the toggle flow.
     */
    public final int mode;

    public VelnoRexListClickListener(VelnoRexListFragment velnoRexListFragment, int i) {
        this.mode = i;
        this.fragment = velnoRexListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VelnoRexListFragment velnoRexListFragment = this.fragment;
                int i = VelnoRexListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(velnoRexListFragment, "this$0");
                // Asks the paging adapter to re-run its failed loads.
                velnoRexListFragment.getPagingAdapter().retry();
                return;
            default:
                VelnoRexListFragment velnoRexListFragment2 = this.fragment;
                int i2 = VelnoRexListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(velnoRexListFragment2, "this$0");
                // The warning takes precedence, and the toggle state is not read or changed while
                // it is set.
                if (velnoRexListFragment2.getViewModel().showWarning) {
                    DialogLayoutBinding inflateWarnDialog = DialogLayoutBinding.inflateWarnDialog(velnoRexListFragment2.x());
                    Context context = velnoRexListFragment2.requireContext();
                    ConstraintLayout root = inflateWarnDialog.getRoot();
                    // Builds the dialog around the inflated warning layout's root with the app's
                    // alert dialog style.
                    d6.b_2 createDialogBuilder = BuilderHelpers.createDialogBuilder(root, "dialogView.root", context, R.style.AlertDialogStyle, root);
                    createDialogBuilder.a.k = false;
                    AlertDialog dialog = createDialogBuilder.a();
                    Window window = dialog.getWindow();
                    // Dialog.getWindow() may return null, hence the guard before setting the
                    // background.
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    // The warning's button is wired to a DismissDialogListener bound to this
                    // dialog.
                    inflateWarnDialog.button.setOnClickListener(new DismissDialogListener(dialog, 15));
                    dialog.show();
                } else if (!((Boolean) velnoRexListFragment2.getViewModel().getToggleState().getValue()).booleanValue()) {
                    // False is written before submitToggle is called, so the submit sees the
                    // updated input.
                    velnoRexListFragment2.getViewModel().toggleInput.setValue(Boolean.FALSE);
                    velnoRexListFragment2.getViewModel().submitToggle();
                } else {
                    // When the toggle reads on, nothing is submitted and only the confirmation
                    // dialog opens.
                    velnoRexListFragment2.showConfirmDialog();
                }
                return;
        }
    }
}
