/*
 * Holds one long packageId as navigation arguments and rebuilds it from a Bundle. Equality,
 * hashing and the string form all depend only on that id, so two instances holding the same id
 * compare equal and hash alike.
 */
package app.nav.packages;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;

public final class PackageDetailArgs implements NavArgs {
    public final long packageId;

    public PackageDetailArgs(long packageId) {
        this.packageId = packageId;
    }

    /**
     * Throws IllegalArgumentException when the packageId key is absent. A present key is read with
     * Bundle.getLong, which yields 0 if the stored value is not a long, so the caller must store
     * the id as a long.
     */
    public static final PackageDetailArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", PackageDetailArgs.class, "packageId")) {
            throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
        }
        return new PackageDetailArgs(bundle.getLong("packageId"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PackageDetailArgs) && this.packageId == ((PackageDetailArgs) obj).packageId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packageId);
    }

    @Override
    public final String toString() {
        return "PackageDetailFragmentArgs(packageId=" + this.packageId + ')';
    }
}
