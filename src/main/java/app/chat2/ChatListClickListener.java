/*
 * Routes a click on the chat list screen to one fragment action, chosen by an integer fixed at
 * construction. The toggle path checks three states in order. A pending warning shows a warning
 * dialog and leaves the toggle untouched. An off toggle writes false to the toggle input and
 * submits it. An on toggle opens the activation dialog.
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

import dev.quatavel.heal.features.home.chatlist.ChatListFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by several chat list controls. Mode 0 retries paging, 1 calls popBackStack() on
 * navigation, 2 opens subscription history, and anything else handles the chat toggle.
 */
public final class ChatListClickListener implements View.OnClickListener {
    public final ChatListFragment fragment;
    /**
     * No range check is done, so negative values also take the toggle path.
     */
    public final int mode;

    public ChatListClickListener(ChatListFragment chatListFragment, int i) {
        this.mode = i;
        this.fragment = chatListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatListFragment chatListFragment = this.fragment;
                int i = ChatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(chatListFragment, "this$0");
                // Asks the paging adapter to re-run its failed loads.
                chatListFragment.getPagingAdapter().retry();
                return;
            case 1:
                ChatListFragment chatListFragment2 = this.fragment;
                int i2 = ChatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(chatListFragment2, "this$0");
                NavHostFragment.findNavController(chatListFragment2).popBackStack();
                return;
            case 2:
                ChatListFragment chatListFragment3 = this.fragment;
                int i3 = ChatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(chatListFragment3, "this$0");
                // Navigation goes through the helper with a null arguments bundle.
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(chatListFragment3), R.id.action_chatListFragment_to_subscriptionHistoryFragment, null);
                return;
            default:
                ChatListFragment chatListFragment4 = this.fragment;
                int i4 = ChatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(chatListFragment4, "this$0");
                // The warning takes precedence, and neither toggle branch runs while it is set.
                if (chatListFragment4.getViewModel().showWarning) {
                    DialogLayoutBinding inflateWarnDialog = DialogLayoutBinding.inflateWarnDialog(chatListFragment4.x());
                    Context context = chatListFragment4.requireContext();
                    ConstraintLayout root = inflateWarnDialog.getRoot();
                    // Builds the dialog around the inflated warning layout's root using the app's
                    // alert dialog style.
                    d6.b_2 createDialogBuilder = BuilderHelpers.createDialogBuilder(root, "dialogView.root", context, R.style.AlertDialogStyle, root);
                    createDialogBuilder.a.k = false;
                    AlertDialog dialog = createDialogBuilder.a();
                    Window window = dialog.getWindow();
                    // Dialog.getWindow() may return null, so the background drawable is applied
                    // only when a window exists.
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    // The warning's own button is wired to a DismissDialogListener bound to this
                    // dialog.
                    inflateWarnDialog.button.setOnClickListener(new DismissDialogListener(dialog, 16));
                    dialog.show();
                } else if (!((Boolean) chatListFragment4.getViewModel().getToggleState().getValue()).booleanValue()) {
                    // False is written to the input first, so submitToggle runs with the input
                    // already set.
                    chatListFragment4.getViewModel().toggleInput.setValue(Boolean.FALSE);
                    chatListFragment4.getViewModel().submitToggle();
                } else {
                    // When the toggle reads on, nothing is submitted here.
                    chatListFragment4.showActivateDialog();
                }
                return;
        }
    }
}
