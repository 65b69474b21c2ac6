/*
 * Holds the chat room argument for a subscription screen and rebuilds it from a navigation Bundle.
 * fromBundle requires the "subscriptionData" entry to be present, to be of a Parcelable or
 * Serializable type, and to be non-null.
 */
package app.nav.subscription;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Objects;

public final class SubscriptionFragmentArgs implements NavArgs {
    public final MidWideChatRoom subscriptionData;

    public SubscriptionFragmentArgs(MidWideChatRoom subscriptionData) {
        this.subscriptionData = subscriptionData;
    }

    public static final SubscriptionFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the Bundle can unmarshal the app's own room
        // type.
        bundle.setClassLoader(SubscriptionFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("subscriptionData")) {
            throw new IllegalArgumentException("Required argument \"subscriptionData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(MidWideChatRoom.class) && !Serializable.class.isAssignableFrom(MidWideChatRoom.class)) {
            throw new UnsupportedOperationException(MidWideChatRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns the stored object without conversion, so this cast fails with
        // ClassCastException if the key holds some other type.
        MidWideChatRoom midWideChatRoom = (MidWideChatRoom) bundle.get("subscriptionData");
        // A bundle holding the key with a null value passes the key check and fails here.
        // ActionNewChatListFragmentToChatWithSpecialistActivity writes exactly that when built
        // with no argument.
        if (midWideChatRoom == null) {
            throw new IllegalArgumentException("Argument \"subscriptionData\" is marked as non-null but was passed a null value.");
        }
        return new SubscriptionFragmentArgs(midWideChatRoom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionFragmentArgs)) {
            return false;
        }
        SubscriptionFragmentArgs subscriptionFragmentArgs = (SubscriptionFragmentArgs) other;
        return Objects.equals(this.subscriptionData, subscriptionFragmentArgs.subscriptionData);
    }

    @Override
    public int hashCode() {
        return this.subscriptionData.hashCode();
    }

    @Override
    public String toString() {
        return "SubscriptionFragmentArgs(subscriptionData=" + this.subscriptionData + ')';
    }
}
