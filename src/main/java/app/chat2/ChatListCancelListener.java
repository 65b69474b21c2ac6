/*
 * Click handler that opens the chat with the stored id on the given ChatListFragment and then
 * closes the dialog holding the button.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.features.home.chatlist.ChatListFragment;

public final class ChatListCancelListener implements View.OnClickListener {
    public final String chatId;
    public final AlertDialog dialog;
    public final ChatListFragment fragment;

    public ChatListCancelListener(ChatListFragment chatListFragment, String str, AlertDialog alertDialog) {
        this.fragment = chatListFragment;
        this.chatId = str;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        ChatListFragment.openChat(this.fragment, this.chatId);
        // Dismissal follows openChat, so an exception thrown by openChat leaves the dialog
        // showing.
        this.dialog.dismiss();
    }
}
