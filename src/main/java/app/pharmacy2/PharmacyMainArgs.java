/*
 * Navigation arguments holding one required long, appointmentId, read by fromBundle from the key
 * "appointmentId".
 */
package app.pharmacy2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class PharmacyMainArgs implements NavArgs {
    public final long appointmentId;

    public PharmacyMainArgs(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    public static final PharmacyMainArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PharmacyMainArgs.class.getClassLoader());
        // A missing key throws, because there is no default; once the key is present, getLong
        // reads the value.
        if (!bundle.containsKey("appointmentId")) {
            throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
        }
        PharmacyMainArgs __result = new PharmacyMainArgs(bundle.getLong("appointmentId"));
        return __result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PharmacyMainArgs that = (PharmacyMainArgs) object;
        // Equality depends only on appointmentId.
        if (appointmentId != that.appointmentId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Folds the 64-bit id into an int the same way Long.hashCode does. For example, an id of 5
        // gives 5 ^ 0 = 5, and a high word of 1 with a low word of 5 gives 4.
        result = 31 * result + (int) (appointmentId ^ (appointmentId >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "PharmacyMainFragmentArgs(appointmentId="
            + appointmentId
            + ")";
    }
}
