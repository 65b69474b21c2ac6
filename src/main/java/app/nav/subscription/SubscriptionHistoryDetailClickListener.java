/*
 * Returns from the subscription history detail screen when clicked, by popping the back stack of
 * the NavController that hosts the given fragment.
 */
package app.nav.subscription;

import android.view.View;

import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionHistoryDetailFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Every type value, 0 or otherwise, calls popBackStack() on the fragment's nav controller.
 */
public final class SubscriptionHistoryDetailClickListener implements View.OnClickListener {
    public final int type;
    public final SubscriptionHistoryDetailFragment fragment;

    public SubscriptionHistoryDetailClickListener(SubscriptionHistoryDetailFragment subscriptionHistoryDetailFragment, int i) {
        this.type = i;
        this.fragment = subscriptionHistoryDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The controller is found through the fragment's NavHostFragment, so the fragment must be
        // inside one when the click happens, or findNavController throws IllegalStateException.
        switch (this.type) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            default:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
        }
    }
}
