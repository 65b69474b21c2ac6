/*
 * Directions from the new-notification screen to a package detail destination, carrying the
 * package id as a long. Equality and hashing depend on that id alone.
 */
package app.nav.notification;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

public final class NewNotificationToPackageAction implements androidx.navigation.NavDirections {
    public final long packageId;

    public NewNotificationToPackageAction(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The long is stored under packageId, and each call returns a fresh Bundle.
        bundle.putLong("packageId", this.packageId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newNotificationFragment_to_packageDetailFragment2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both sides must be this class, so a coupon action holding the same number is never
        // equal.
        if (!(obj instanceof NewNotificationToPackageAction) || this.packageId != ((NewNotificationToPackageAction) obj).packageId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.packageId;
        // Same high-low fold as Long.hashCode. A non-negative id below 2^32 hashes to itself, for
        // example 42 gives 42.
        return (int) (id ^ (id >>> 32));
    }

    public final String toString() {
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionNewNotificationFragmentToPackageDetailFragment2(packageId="), this.packageId, ')');
    }
}
