package features.doctor.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel;

import app.di2.BuilderHelpers;

import navargs.NavArgsHelper;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Arguments for the hospital doctor screen. facility_id and facility_name are required and
 * doctorFilter is optional, so a Bundle without doctorFilter still parses with a null filter.
 */
public final class HospitalDoctorFragmentArgs implements NavArgs {
    public final long facilityId;
    public final String facilityName;
    public final DoctorFilterViewModel.DoctorFilter doctorFilter;

    public HospitalDoctorFragmentArgs(long facilityId, String facilityName, DoctorFilterViewModel.DoctorFilter doctorFilter) {
        this.facilityId = facilityId;
        this.facilityName = facilityName;
        this.doctorFilter = doctorFilter;
    }

    public static final HospitalDoctorFragmentArgs fromBundle(Bundle bundle) {
        DoctorFilterViewModel.DoctorFilter doctorFilter;
        // The doctorFilter key is camelCase while the other two keys use snake_case. Each key has
        // to match exactly what the sender wrote into the Bundle.
        if (NavArgsHelper.hasArgument(bundle, "bundle", HospitalDoctorFragmentArgs.class, "doctorFilter")) {
            // This throws UnsupportedOperationException only when DoctorFilter is neither
            // Parcelable nor Serializable, because the Bundle can carry nothing else.
            if (!Parcelable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class) && !Serializable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) {
                throw new UnsupportedOperationException(BuilderHelpers.classMessage(DoctorFilterViewModel.DoctorFilter.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            doctorFilter = (DoctorFilterViewModel.DoctorFilter) bundle.get("doctorFilter");
        } else {
            doctorFilter = null;
        }
        // A missing required key throws IllegalArgumentException rather than falling back to
        // getLong's default of 0.
        if (!bundle.containsKey("facility_id")) {
            throw new IllegalArgumentException("Required argument \"facility_id\" is missing and does not have an android:defaultValue");
        }
        long facilityId = bundle.getLong("facility_id");
        if (!bundle.containsKey("facility_name")) {
            throw new IllegalArgumentException("Required argument \"facility_name\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("facility_name");
        // A facility_name key that is present but holds a null value is rejected as well, so
        // facilityName is never null after parsing.
        if (string != null) {
            return new HospitalDoctorFragmentArgs(facilityId, string, doctorFilter);
        }
        throw new IllegalArgumentException("Argument \"facility_name\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HospitalDoctorFragmentArgs)) {
            return false;
        }
        HospitalDoctorFragmentArgs hospitalDoctorFragmentArgs = (HospitalDoctorFragmentArgs) other;
        return this.facilityId == hospitalDoctorFragmentArgs.facilityId && Intrinsics.areEqual(this.facilityName, hospitalDoctorFragmentArgs.facilityName) && Intrinsics.areEqual(this.doctorFilter, hospitalDoctorFragmentArgs.doctorFilter);
    }

    public final int hashCode() {
        // The hash combines facilityId, facilityName and the filter in the same order that equals
        // compares them.
        int hash = ObjectUtils.hashString(this.facilityName, Long.hashCode(this.facilityId) * 31, 31);
        DoctorFilterViewModel.DoctorFilter doctorFilter = this.doctorFilter;
        // A null filter adds 0, which matches equals treating two null filters as equal.
        return hash + (doctorFilter == null ? 0 : doctorFilter.hashCode());
    }

    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("HospitalDoctorFragmentArgs(facilityId=");
        sb.append(this.facilityId);
        sb.append(", facilityName=");
        sb.append(this.facilityName);
        sb.append(", doctorFilter=");
        sb.append(this.doctorFilter);
        sb.append(')');
        return sb.toString();
    }
}
