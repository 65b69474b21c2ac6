/*
 * Typed navigation arguments for the referee list screen, holding one required referral code read
 * from the key "refer_code". fromBundle rejects a bundle that lacks the key or maps it to null.
 * Every instance it builds therefore has a non-null code, which hashCode relies on.
 */
package app.referral;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class RefereeListArgs implements NavArgs {
    public final String referCode;

    public RefereeListArgs(String referCode) {
        this.referCode = referCode;
    }

    public static final RefereeListArgs fromBundle(Bundle bundle) {
        // The class loader is set before any value is read so that parcelled content in the bundle
        // can be unpacked.
        bundle.setClassLoader(RefereeListArgs.class.getClassLoader());
        String referCode;
        if (!bundle.containsKey("refer_code")) {
            throw new IllegalArgumentException("Required argument \"refer_code\" is missing and does not have an android:defaultValue");
        } else {
            // The key can be present with a null value, so passing containsKey alone is not enough
            // and null is rejected separately.
            referCode = (String) bundle.getString("refer_code");
            if (referCode == null) {
                throw new IllegalArgumentException("Argument \"refer_code\" is marked as non-null but was passed a null value.");
            } else {
                return new RefereeListArgs(referCode);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        RefereeListArgs that = (RefereeListArgs) object;
        if (!Objects.equals(this.referCode, that.referCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.referCode.hashCode();
    }

    @Override
    public String toString() {
        return "RefereeListFragmentArgs(referCode=" + this.referCode + ")";
    }
}
