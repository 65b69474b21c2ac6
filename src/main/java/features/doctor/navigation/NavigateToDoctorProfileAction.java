/*
 * Describes the navigation step from the hospital doctor list to a doctor profile and carries the
 * doctor id. The navigation library reads getActionId to find the destination and getArguments to
 * get the Bundle. HospitalDoctorProfileFragmentArgs.fromBundle later reads that Bundle back.
 */
package features.doctor.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

public final class NavigateToDoctorProfileAction implements NavDirections {
    public final long doctorId;

    public NavigateToDoctorProfileAction(long doctorId) {
        this.doctorId = doctorId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof NavigateToDoctorProfileAction) && this.doctorId == ((NavigateToDoctorProfileAction) other).doctorId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must stay doctor_id to match the reader. If it is renamed, fromBundle throws
        // because the key is missing.
        bundle.putLong("doctor_id", this.doctorId);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_hospitalDoctorFragment_to_hospitalDoctorProfileFragment;
    }

    public final int hashCode() {
        return Long.hashCode(this.doctorId);
    }

    public final String toString() {
        // The printed name is the action's own form, not this class's name.
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionHospitalDoctorFragmentToHospitalDoctorProfileFragment(doctorId="), this.doctorId, ')');
    }
}
