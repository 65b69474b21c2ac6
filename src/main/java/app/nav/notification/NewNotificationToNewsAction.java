/*
 * Directions from the new-notification screen to the news screen, handing over a deep-link string.
 * Unlike the chat, public and subscription actions, a null link is accepted by every method here.
 */
package app.nav.notification;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NewNotificationToNewsAction implements NavDirections {
    public final String deepLink;

    public NewNotificationToNewsAction(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null link is stored as a null String entry under the deepLink key, not left out.
        bundle.putString("deepLink", this.deepLink);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newNotificationFragment_to_newsFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewNotificationToNewsAction)) {
            return false;
        }
        NewNotificationToNewsAction newNotificationToNewsAction = (NewNotificationToNewsAction) obj;
        // areEqual treats two null links as equal and compares non-null ones with String.equals.
        if (Intrinsics.areEqual(this.deepLink, newNotificationToNewsAction.deepLink)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String link = this.deepLink;
        // A null link hashes to 0, which stays consistent with equals treating two null links as
        // equal.
        if (link == null) {
            return 0;
        }
        return link.hashCode();
    }

    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionNewNotificationFragmentToNewsFragment(deepLink="), this.deepLink, ')');
    }
}
