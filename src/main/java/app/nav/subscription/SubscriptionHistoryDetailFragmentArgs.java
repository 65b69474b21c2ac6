/*
 * Holds the id of the subscription history entry a detail screen shows, read back from the Bundle
 * that ActionSubscriptionHistoryFragmentToSubscriptionHistoryDetailFragment builds.
 */
package app.nav.subscription;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class SubscriptionHistoryDetailFragmentArgs implements NavArgs {
    public final String subscriptionId;

    public SubscriptionHistoryDetailFragmentArgs(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public static final SubscriptionHistoryDetailFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SubscriptionHistoryDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("subscriptionId")) {
            throw new IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue");
        }
        // getString needs no type check, unlike the Parcelable arguments elsewhere. A missing key
        // and a null value both end in IllegalArgumentException but with different messages, so a
        // bundle built from directions given a null id reports the null-value message.
        String string = bundle.getString("subscriptionId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.");
        }
        return new SubscriptionHistoryDetailFragmentArgs(string);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionHistoryDetailFragmentArgs)) {
            return false;
        }
        SubscriptionHistoryDetailFragmentArgs subscriptionHistoryDetailFragmentArgs = (SubscriptionHistoryDetailFragmentArgs) other;
        // Equality compares only subscriptionId, and two instances with null ids compare equal
        // through Objects.equals.
        return Objects.equals(this.subscriptionId, subscriptionHistoryDetailFragmentArgs.subscriptionId);
    }

    @Override
    public int hashCode() {
        return this.subscriptionId.hashCode();
    }

    @Override
    public String toString() {
        return "SubscriptionHistoryDetailFragmentArgs(subscriptionId=" + this.subscriptionId + ')';
    }
}
