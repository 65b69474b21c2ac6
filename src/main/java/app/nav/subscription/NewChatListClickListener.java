/*
 * Click handler for the new chat list screen whose behavior is picked by an integer type given at
 * construction, so one class can serve more than one view. It looks up the fragment's
 * NavController when the click happens.
 */
package app.nav.subscription;

import android.view.View;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.chatlist.subscription.NewChatListFragment;


import androidx.navigation.fragment.NavHostFragment;

public final class NewChatListClickListener implements View.OnClickListener {
    /**
     * Read only in onClick and fixed for the listener's lifetime.
     */
    public final int type;
    public final NewChatListFragment fragment;

    public NewChatListClickListener(NewChatListFragment newChatListFragment, int i) {
        this.type = i;
        this.fragment = newChatListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 calls popBackStack() on the nav controller. Every other value opens subscription history
        // with no arguments.
        switch (this.type) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            default:
                // Passing null arguments means the destination receives no bundle.
                NavHostFragment.findNavController(this.fragment).navigate(
                        R.id.action_newChatListFragment_to_subscriptionHistoryFragment, null);
                return;
        }
    }
}
