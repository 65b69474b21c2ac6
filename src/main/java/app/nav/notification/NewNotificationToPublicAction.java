/*
 * Directions from the new-notification screen to the public-notification screen, passing a URL
 * string under the url key.
 */
package app.nav.notification;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NewNotificationToPublicAction implements NavDirections {
    /**
     * Set once in the constructor and returned unchanged by getActionId. It is not part of
     * equality.
     */
    public final int actionId;
    public final String url;

    public NewNotificationToPublicAction(String url) {
        this.url = url;
        this.actionId = R.id.action_newNotificationFragment_to_publicNotificationFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null url is stored as a null String entry. A fresh Bundle is built on each call.
        bundle.putString("url", this.url);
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
        if (!(obj instanceof NewNotificationToPublicAction)) {
            return false;
        }
        NewNotificationToPublicAction newNotificationToPublicAction = (NewNotificationToPublicAction) obj;
        // areEqual lets two null urls compare equal without throwing.
        if (Intrinsics.areEqual(this.url, newNotificationToPublicAction.url)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null url throws NullPointerException here even though equals and getArguments accept
        // it.
        return this.url.hashCode();
    }

    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionNewNotificationFragmentToPublicNotificationFragment(url="), this.url, ')');
    }
}
