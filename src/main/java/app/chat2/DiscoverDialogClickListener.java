/*
 * Handles the two buttons of the DiscoverChatListFragment dialog, and the constructor that is used
 * decides the type. Cancel logs an OnDutyFamilyChat event with the action "cancel" and dismisses
 * the dialog. Buy dismisses the dialog, logs "buy_package", pops the current back stack entry and
 * opens the sale package graph.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import events.OnDutyFamilyChat;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.chatlist.DiscoverChatListFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class DiscoverDialogClickListener implements View.OnClickListener {

    // 0: cancel, otherwise: go to the package purchase screen
    public final int type;
    public final AlertDialog dialog;
    public final DiscoverChatListFragment fragment;

    /**
     * Passing the fragment first selects type 0, the cancel button.
     */
    public DiscoverDialogClickListener(DiscoverChatListFragment fragment, AlertDialog dialog) {
        this.type = 0;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Passing the dialog first selects type 1, the buy button.
     */
    public DiscoverDialogClickListener(AlertDialog dialog, DiscoverChatListFragment fragment) {
        this.type = 1;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        switch (this.type) {
            case 0: {
                DiscoverChatListFragment fragment = this.fragment;
                AlertDialog dialog = this.dialog;
                int companion = DiscoverChatListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The event is logged while the dialog is still showing, and dismissal follows.
                fragment.getViewModel().logEvent(new OnDutyFamilyChat(null, null, "cancel", null));
                dialog.dismiss();
                break;
            }
            default: {
                AlertDialog dialog = this.dialog;
                DiscoverChatListFragment fragment = this.fragment;
                int companion = DiscoverChatListFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();
                fragment.getViewModel().logEvent(new OnDutyFamilyChat(null, null, "buy_package", null));
                // The top entry is popped before navigating, so the purchase graph is pushed in
                // its place rather than on top of it.
                NavHostFragment.findNavController(fragment).popBackStack();
                NavHostFragment.findNavController(fragment).navigate(R.id.sale_package_nav_graph, null, null);
            }
        }

    }
}
