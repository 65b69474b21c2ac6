/*
 * Click handler that opens the chat with the stored id on the given VelnoRexListFragment and then
 * closes the dialog holding the button.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.features.home.chatlist.VelnoRexListFragment;

public final class AppointmentCancelListener implements View.OnClickListener {
    public final String chatId;
    public final AlertDialog dialog;
    public final VelnoRexListFragment fragment;

    public AppointmentCancelListener(VelnoRexListFragment velnoRexListFragment, String str, AlertDialog alertDialog) {
        this.fragment = velnoRexListFragment;
        this.chatId = str;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        VelnoRexListFragment.openChat(this.fragment, this.chatId);
        // The dialog is dismissed only after openChat returns, so an exception thrown by openChat
        // leaves it showing.
        this.dialog.dismiss();
    }
}
