package app.nav.notification;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * deepLink may be null: hashCode maps null to 0, and the bundle stores the null value.
 */
public final class NewNotificationToNewsAction implements f1.m_2 {
    public final String deepLink;

    public NewNotificationToNewsAction(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putString("deepLink", this.deepLink);
        return bundle;
    }

    @Override
    public final int c() {
        return R.id_2.action_newNotificationFragment_to_newsFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only another instance of this exact type can be equal.
        if (!(obj instanceof NewNotificationToNewsAction)) {
            return false;
        }
        NewNotificationToNewsAction newNotificationToNewsAction = (NewNotificationToNewsAction) obj;
        if (Intrinsics.areEqual(this.deepLink, newNotificationToNewsAction.deepLink)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String link = this.deepLink;
        if (link == null) {
            return 0;
        }
        return link.hashCode();
    }

    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionNewNotificationFragmentToNewsFragment(deepLink="), this.deepLink, ')');
    }
}
