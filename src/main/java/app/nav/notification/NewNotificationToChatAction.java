/*
 * Navigation directions from the new-notification screen to the specialist chat screen, carrying
 * one string argument. The NavController reads getActionId for the destination and getArguments
 * for the bundle. equals, hashCode and toString follow a value-object shape keyed only on the
 * channel id.
 */
package app.nav.notification;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NewNotificationToChatAction implements NavDirections {
    /**
     * Fixed in the constructor and left out of equals, so two instances differ only by channel id.
     */
    public final int actionId;
    public final String chatChannelId;

    public NewNotificationToChatAction(String chatChannelId) {
        this.chatChannelId = chatChannelId;
        this.actionId = R.id.action_newNotificationFragment_to_chatWithSpecialistFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on each call, so changing the returned bundle never alters this
        // object.
        bundle.putString("chatChannelId", this.chatChannelId);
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
        if (!(obj instanceof NewNotificationToChatAction)) {
            return false;
        }
        NewNotificationToChatAction newNotificationToChatAction = (NewNotificationToChatAction) obj;
        if (Intrinsics.areEqual(this.chatChannelId, newNotificationToChatAction.chatChannelId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null channel id throws NullPointerException here, while equals accepts null through
        // areEqual.
        return this.chatChannelId.hashCode();
    }

    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionNewNotificationFragmentToChatWithSpecialistFragment(chatChannelId="), this.chatChannelId, ')');
    }
}
