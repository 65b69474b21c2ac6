/*
 * Navigation directions from the subscription history list to one entry's detail screen, carrying
 * the entry's id as a String under "subscriptionId".
 * SubscriptionHistoryDetailFragmentArgs.fromBundle reads the same key on the other side, so the
 * two must keep that name in step.
 */
package app.nav.subscription;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

import java.util.Objects;

public final class ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment implements NavDirections {
        public final String subscriptionId;
        public final int actionId;

        /**
         * The id is not checked here, so a null id still builds the directions.
         * SubscriptionHistoryDetailFragmentArgs.fromBundle rejects a bundle whose "subscriptionId"
         * value is null with IllegalArgumentException.
         */
        public ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment(String subscriptionId) {
            this.subscriptionId = subscriptionId;
            this.actionId = R.id.action_subscriptionHistoryFragment_to_subscriptionHistoryDetailFragment;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return this.actionId;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // putString writes the value even when it is null, so the key is always present.
            bundle.putString("subscriptionId", this.subscriptionId);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment)) {
                return false;
            }
            // Equality ignores actionId because it is the same constant for every instance.
            ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment actionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment = (ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment) other;
            return Objects.equals(this.subscriptionId, actionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment.subscriptionId);
        }

        @Override
        public int hashCode() {
            return this.subscriptionId.hashCode();
        }

        @Override
        public String toString() {
            return "ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment(subscriptionId=" + this.subscriptionId + ')';
        }
    }
