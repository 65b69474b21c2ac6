/*
 * Holds the facility id and name the filter screen needs. fromBundle checks each key in turn and
 * throws IllegalArgumentException when "facility_id" or "facility_name" is missing or the name is
 * null. equals, hashCode and toString use both fields.
 */
package features.doctor.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import navargs.NavArgsHelper;

public final class HospitalDoctorFilterFragmentArgs implements NavArgs {
    public final long facilityId;
    public final String facilityName;

    public static final HospitalDoctorFilterFragmentArgs fromBundle(Bundle bundle) {
        // The id is checked first, so a bundle missing both keys reports facility_id.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", HospitalDoctorFilterFragmentArgs.class, "facility_id")) {
            throw new IllegalArgumentException("Required argument \"facility_id\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getLong returns 0 for an absent key, which is why presence is checked before
        // reading.
        long facilityId = bundle.getLong("facility_id");
        if (!bundle.containsKey("facility_name")) {
            throw new IllegalArgumentException("Required argument \"facility_name\" is missing and does not have an android:defaultValue");
        }
        String facilityName = bundle.getString("facility_name");
        // A key present with a null value passes containsKey but is rejected here.
        if (facilityName == null) {
            throw new IllegalArgumentException("Argument \"facility_name\" is marked as non-null but was passed a null value.");
        }
        return new HospitalDoctorFilterFragmentArgs(facilityId, facilityName);
    }


    @Override
    public final String toString() {
        return "HospitalDoctorFilterFragmentArgs(facilityId=" + this.facilityId + ", facilityName=" + this.facilityName + ')';
    }

    /**
     * The constructor does no checks; only fromBundle rejects a null name, and hashCode
     * dereferences facilityName.
     */
    public HospitalDoctorFilterFragmentArgs(long facilityId, String facilityName) {
        this.facilityId = facilityId;
        this.facilityName = facilityName;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.facilityId);
        // For example, facilityId 7 with a name hash h gives 7*31 + h.
        return result * 31 + this.facilityName.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HospitalDoctorFilterFragmentArgs)) {
            return false;
        } else {
            HospitalDoctorFilterFragmentArgs args = (HospitalDoctorFilterFragmentArgs) other;
            if (this.facilityId != args.facilityId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.facilityName, args.facilityName);
            }
        }
    }
}
