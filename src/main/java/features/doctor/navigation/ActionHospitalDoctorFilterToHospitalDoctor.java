/*
 * Carries a facility id, facility name and an optional doctor filter from the filter screen to the
 * doctor list as a navigation action. getArguments packs the three values into a Bundle, and
 * equals, hashCode and toString all work on those same three values while leaving actionId out. A
 * null filter is allowed throughout, but facilityName is dereferenced in hashCode.
 */
package features.doctor.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.punhlaing.healapp.R;
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ActionHospitalDoctorFilterToHospitalDoctor implements NavDirections {
    public final long facilityId;
    public final String facilityName;
    /**
     * May be null: hashCode maps a null filter to 0, and equals compares it with the null-aware
     * Intrinsics.areEqual.
     */
    public final DoctorFilterViewModel.DoctorFilter doctorFilter;
    public final int actionId;

    @Override
    public final String toString() {
        return "ActionHospitalDoctorFilterFragmentToHospitalDoctorFragment(facilityId=" + this.facilityId + ", facilityName=" + this.facilityName + ", doctorFilter=" + this.doctorFilter + ')';
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.facilityId);
        // facilityName.hashCode() is called directly, so the name must be non-null whenever the
        // action is hashed.
        result = result * 31 + this.facilityName.hashCode();
        DoctorFilterViewModel.DoctorFilter filter = this.doctorFilter;
        // Builds a base-31 polynomial hash. For example, with facilityId 5, a name hash h and a
        // null filter, the result is (5*31 + h)*31 + 0.
        result = result * 31 + (filter == null ? 0 : filter.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionHospitalDoctorFilterToHospitalDoctor)) {
            return false;
        } else {
            ActionHospitalDoctorFilterToHospitalDoctor action = (ActionHospitalDoctorFilterToHospitalDoctor) other;
            if (this.facilityId != action.facilityId) {
                return false;
            } else if (!Intrinsics.areEqual(this.facilityName, action.facilityName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.doctorFilter, action.doctorFilter);
            }
        }
    }

    public ActionHospitalDoctorFilterToHospitalDoctor(long facilityId, String facilityName, DoctorFilterViewModel.DoctorFilter doctorFilter) {
        super();
        this.facilityId = facilityId;
        this.facilityName = facilityName;
        this.doctorFilter = doctorFilter;
        // The action id is fixed at construction, and getActionId() always returns it.
        this.actionId = R.id.action_hospitalDoctorFilterFragment_to_hospitalDoctorFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The branch is picked from the filter class, not the value, so a null filter is still
        // stored under "doctorFilter" as null. If the class were neither Parcelable nor
        // Serializable, the key would be left out.
        if (Parcelable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) {
            result.putParcelable("doctorFilter", (Parcelable) (Object) this.doctorFilter);
        } else if (Serializable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) {
            result.putSerializable("doctorFilter", (Serializable) this.doctorFilter);
        }

        // These are the same key names HospitalDoctorClickListener writes and
        // HospitalDoctorFilterFragmentArgs.fromBundle requires.
        result.putLong("facility_id", this.facilityId);
        result.putString("facility_name", this.facilityName);
        return result;
    }
}
