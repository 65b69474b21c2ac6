/*
 * Directions from the notification list screen to the news screen, passing a deep-link string
 * under the deepLink key. Null links are accepted by every method.
 */
package app.nav.notification;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationToNewsAction implements androidx.navigation.NavDirections {
    public final String deepLink;

    public NotificationToNewsAction(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null link becomes a null String entry, and each call returns a new Bundle.
        bundle.putString("deepLink", this.deepLink);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_notificationFragment_to_newsFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationToNewsAction)) {
            return false;
        }
        NotificationToNewsAction notificationToNewsAction = (NotificationToNewsAction) obj;
        // Two null links are equal through areEqual. Otherwise the strings are compared by
        // content.
        if (Intrinsics.areEqual(this.deepLink, notificationToNewsAction.deepLink)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String link = this.deepLink;
        // Null hashes to 0, so equal null-link instances share a hash code, as HashMap and HashSet
        // require.
        if (link == null) {
            return 0;
        }
        return link.hashCode();
    }

    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionNotificationFragmentToNewsFragment(deepLink="), this.deepLink, ')');
    }
}
