/*
 * Directions from the new-notification screen to the subscription history detail screen, carrying
 * the subscription id as a string under the subscriptionId key.
 */
package app.nav.notification;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NewNotificationToSubscriptionAction implements androidx.navigation.NavDirections {
    /**
     * Fixed to one resource id in the constructor. Two instances therefore differ only by
     * subscription id, and equals ignores this field.
     */
    public final int actionId;
    public final String subscriptionId;

    public NewNotificationToSubscriptionAction(String subscriptionId) {
        this.subscriptionId = subscriptionId;
        this.actionId = R.id.action_newNotificationFragment_to_subscriptionHistoryDetailFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each call builds a new Bundle, so callers can change it freely. A null id is put as a
        // null String entry.
        bundle.putString("subscriptionId", this.subscriptionId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewNotificationToSubscriptionAction)) {
            return false;
        }
        NewNotificationToSubscriptionAction newNotificationToSubscriptionAction = (NewNotificationToSubscriptionAction) obj;
        // Two null ids compare equal through areEqual, and non-null ids are compared with
        // String.equals.
        if (Intrinsics.areEqual(this.subscriptionId, newNotificationToSubscriptionAction.subscriptionId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Throws NullPointerException for a null id, although equals handles null.
        return this.subscriptionId.hashCode();
    }

    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionNewNotificationFragmentToSubscriptionHistoryDetailFragment(subscriptionId="), this.subscriptionId, ')');
    }
}
