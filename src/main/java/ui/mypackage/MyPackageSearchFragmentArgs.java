/*
 * Wraps the required patient id of the package search screen, read from the bundle key
 * "patient_id". Equality and hashing use only that id.
 */
package ui.mypackage;

import android.os.Bundle;

import app.di2.BuilderHelpers;

import navargs.NavArgsHelper;

import util.ObjectUtils;

public final class MyPackageSearchFragmentArgs implements androidx.navigation.NavArgs {
    public final long patientId;

    public static final MyPackageSearchFragmentArgs fromBundle(Bundle bundle) {
        // A missing key throws because the argument has no default value.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", MyPackageSearchFragmentArgs.class, "patient_id")) {
            throw new IllegalArgumentException("Required argument \"patient_id\" is missing and does not have an android:defaultValue");
        }
        // Presence was checked above. However, Bundle.getLong returns 0 when the value stored
        // under this key is not a long.
        long patientId = bundle.getLong("patient_id");
        return new MyPackageSearchFragmentArgs(patientId);
    }

    public MyPackageSearchFragmentArgs(long patientId) {
        this.patientId = patientId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyPackageSearchFragmentArgs)) {
            return false;
        }
        return this.patientId == ((MyPackageSearchFragmentArgs) obj).patientId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.patientId);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("MyPackageSearchFragmentArgs(patientId="), this.patientId, ')');
    }
}
