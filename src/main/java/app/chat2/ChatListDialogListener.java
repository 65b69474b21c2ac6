/*
 * Handles the two buttons of a package dialog on ChatListFragment, with the button chosen by which
 * constructor overload created the listener. Mode 0 logs a cancel event and closes the dialog.
 * Mode 1 closes the dialog, logs a purchase event, pops the current destination and opens the
 * package sale graph.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import events.OnDutyFamilyChat;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.chatlist.ChatListFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChatListDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ChatListFragment fragment;
    /**
     * Either 0 or 1, set by the constructor. onClick sends every value other than 0 down the
     * purchase path.
     */
    public final int mode;

    public ChatListDialogListener(ChatListFragment chatListFragment, AlertDialog alertDialog) {
        this.mode = 0;
        this.fragment = chatListFragment;
        this.dialog = alertDialog;
    }

    /**
     * Takes the same types as the first constructor in swapped order, and that order alone selects
     * mode 1.
     */
    public ChatListDialogListener(AlertDialog alertDialog, ChatListFragment chatListFragment) {
        this.mode = 1;
        this.dialog = alertDialog;
        this.fragment = chatListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatListFragment chatListFragment = this.fragment;
                d.k_2 dialog2 = this.dialog;
                int i = ChatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(chatListFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                // Only the action string is filled in the event, and the rest stays null.
                chatListFragment.getViewModel().logEvent(new OnDutyFamilyChat(null, null, "cancel", null));
                dialog2.dismiss();
                return;
            default:
                d.k_2 dialog22 = this.dialog;
                ChatListFragment chatListFragment2 = this.fragment;
                int i2 = ChatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog22, "$dialog");
                Intrinsics.checkNotNullParameter(chatListFragment2, "this$0");
                // Dismissing first means the dialog is already gone when navigation replaces the
                // screen.
                dialog22.dismiss();
                chatListFragment2.getViewModel().logEvent(new OnDutyFamilyChat(null, null, "buy_package", null));
                // The pop happens before the navigate call, so the sale graph opens in place of
                // the current destination rather than on top of it.
                NavHostFragment.findNavController(chatListFragment2).popBackStack();
                NavHostFragment.findNavController(chatListFragment2).navigate(R.id.sale_package_nav_graph, null, null);
                return;
        }
    }
}
