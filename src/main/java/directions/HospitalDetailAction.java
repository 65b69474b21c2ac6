/*
 * Carries a facility's id, its name and a doctor filter along the findHospitalFragment to
 * hospitalDoctorFragment action. getArguments packs them into a new Bundle on each call. equals,
 * hashCode and toString cover all three fields, so two actions with equal values compare and hash
 * alike.
 */
package directions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel;

import java.io.Serializable;
import java.util.Objects;

/**
 * Navigation action from a hospital or clinic to its doctors. It carries the facility's id and
 * name, and an optional doctor filter, under the keys HospitalDoctorFragmentArgs reads.
 */
public final class HospitalDetailAction implements NavDirections {
    public final long facilityId;
    public final String facilityName;
    /**
     * A null filter passes the class checks in getArguments and is stored as null under its key.
     */
    public final DoctorFilterViewModel.DoctorFilter doctorFilter;

    public HospitalDetailAction(long facilityId, String facilityName, DoctorFilterViewModel.DoctorFilter doctorFilter) {
        this.facilityId = facilityId;
        this.facilityName = facilityName;
        this.doctorFilter = doctorFilter;
    }

    @Override
    public final int getActionId() {
        return R.id.action_findHospitalFragment_to_hospitalDoctorFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("facility_id", this.facilityId);
        bundle.putString("facility_name", this.facilityName);
        // The branch depends on the declared class, not the instance, so the same branch runs on
        // every call. If the class were neither Parcelable nor Serializable, every call would
        // throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) {
            bundle.putParcelable("doctorFilter", (Parcelable) (Object) this.doctorFilter);
        } else if (Serializable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) {
            bundle.putSerializable("doctorFilter", (Serializable) (Object) this.doctorFilter);
        } else {
            throw new UnsupportedOperationException(DoctorFilterViewModel.DoctorFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HospitalDetailAction)) {
            return false;
        }
        HospitalDetailAction other = (HospitalDetailAction) obj;
        // facilityId compares by value, and Objects.equals lets null names and null filters match
        // each other.
        return this.facilityId == other.facilityId && Objects.equals(this.facilityName, other.facilityName)
                && Objects.equals(this.doctorFilter, other.doctorFilter);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal actions hash alike.
        return Objects.hash(this.facilityId, this.facilityName, this.doctorFilter);
    }

    @Override
    public final String toString() {
        return "HospitalDetailAction(facilityId=" + this.facilityId + ", facilityName=" + this.facilityName
                + ", doctorFilter=" + this.doctorFilter + ')';
    }
}
