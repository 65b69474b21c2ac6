/*
 * Carries the one required doctor id for the doctor profile screen and rebuilds it from a
 * navigation Bundle. Instances compare, hash and print by that id alone.
 */
package features.doctor.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

public final class HospitalDoctorProfileFragmentArgs implements NavArgs {
    public final long doctorId;

    public HospitalDoctorProfileFragmentArgs(long doctorId) {
        this.doctorId = doctorId;
    }

    public static final HospitalDoctorProfileFragmentArgs fromBundle(Bundle bundle) {
        // A missing doctor_id key throws here instead of taking a default; getLong would otherwise
        // quietly return 0.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", HospitalDoctorProfileFragmentArgs.class, "doctor_id")) {
            throw new IllegalArgumentException("Required argument \"doctor_id\" is missing and does not have an android:defaultValue");
        }
        // This reads the same doctor_id key that NavigateToDoctorProfileAction writes.
        return new HospitalDoctorProfileFragmentArgs(bundle.getLong("doctor_id"));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof HospitalDoctorProfileFragmentArgs) && this.doctorId == ((HospitalDoctorProfileFragmentArgs) other).doctorId;
    }

    public final int hashCode() {
        return Long.hashCode(this.doctorId);
    }

    public final String toString() {
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("HospitalDoctorProfileFragmentArgs(doctorId="), this.doctorId, ')');
    }
}
