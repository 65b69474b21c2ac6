/*
 * Immutable holder for the single navigation argument, a long appointmentId, that a fragment
 * receives. fromBundle rebuilds it from a Bundle and rejects bundles that lack the key. Equality
 * and hashing use the ID alone, so two instances with the same ID are interchangeable.
 */
package app.pharmacy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public final class PharmacyDetailFragmentArgs implements NavArgs {
    public final long appointmentId;

    public PharmacyDetailFragmentArgs(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    @NonNull
    public static PharmacyDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Setting the class loader before reading lets the bundle unparcel values whose classes
        // belong to the app.
        bundle.setClassLoader(PharmacyDetailFragmentArgs.class.getClassLoader());
        // Checked explicitly because getLong returns 0 for a missing key, which would look the
        // same as a real ID of 0.
        if (!bundle.containsKey("appointmentId")) {
            throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
        }
        long appointmentId = bundle.getLong("appointmentId");
        PharmacyDetailFragmentArgs __result = new PharmacyDetailFragmentArgs(appointmentId);
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PharmacyDetailFragmentArgs that = (PharmacyDetailFragmentArgs) object;
        if (this.appointmentId != that.appointmentId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.appointmentId);
    }

    @Override
    public String toString() {
        return "PharmacyDetailFragmentArgs(appointmentId="
                + appointmentId
                + ')';
    }
}
