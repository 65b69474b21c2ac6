/*
 * Opens the chat for one dialog option by passing the stored option string to
 * DiscoverChatListFragment.openChat, then dismisses the dialog that listed it.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.features.home.chatlist.DiscoverChatListFragment;

public final class DiscoverOptionClickListener implements View.OnClickListener {

    public final DiscoverChatListFragment fragment;
    public final String option;
    public final AlertDialog dialog;

    public DiscoverOptionClickListener(DiscoverChatListFragment fragment, String option, AlertDialog dialog) {
        this.fragment = fragment;
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        // The chat is opened before the dialog is dismissed.
        DiscoverChatListFragment.openChat(this.fragment, this.option);
        this.dialog.dismiss();
    }
}
