/*
 * Click handler for the subscription history screen, with behavior chosen by an integer type.
 * Besides going back, it opens a date sheet seeded from the fragment's current state.
 */
package app.nav.subscription;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionHistoryFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Type 0 calls popBackStack() on the nav controller. Any other value opens the select-date sheet.
 */
public final class SubscriptionHistoryClickListener implements View.OnClickListener {
    public final int type;
    public final SubscriptionHistoryFragment fragment;

    public SubscriptionHistoryClickListener(SubscriptionHistoryFragment subscriptionHistoryFragment, int i) {
        this.type = i;
        this.fragment = subscriptionHistoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            default:
                NavController controller = NavHostFragment.findNavController(this.fragment);
                // Both values are read when the click happens, so the sheet opens with the string
                // array and selected position as they are at that moment.
                String[] stringArray = (String[]) this.fragment.stringArray.getValue();
                int position = this.fragment.getViewModel().selectedDate.position;
                Bundle bundle = new Bundle();
                // The values are packed by hand into a Bundle under "string_array" and "position",
                // with no generated directions class.
                bundle.putStringArray("string_array", stringArray);
                bundle.putInt("position", position);
                // The third argument is null NavOptions, so the action's own navigation options
                // apply.
                controller.navigate(R.id.action_subscriptionHistoryFragment_to_selectDateSheetFragment2, bundle, null);
                return;
        }
    }
}
