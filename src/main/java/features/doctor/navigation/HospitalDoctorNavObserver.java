/*
 * Reacts to a selected doctor by navigating from the doctor list. Action 0 opens the doctor
 * profile, with the id in a bundle under "doctor_id", and then clears the selected-doctor value.
 * Any other action opens appointment booking with the id and the host-derived appointment type.
 * Null values are ignored in both modes.
 */
package features.doctor.navigation;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType;
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFragment;
import app.model.doctor.DoctorSearch;
import androidx.navigation.fragment.NavHostFragment;

public final class HospitalDoctorNavObserver implements Observer {
    public final int action;
    public final HospitalDoctorFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (action) {
            case 0:
                {
                    HospitalDoctorFragment host = this.fragment;
                    // The cast assumes the observed source emits DoctorSearch values; anything
                    // else throws ClassCastException.
                    DoctorSearch doctor = (DoctorSearch) value;
                    // After navigating, selectedDoctor.setValue(null) is called. This null check makes
                    // the observer skip a null value.
                    if (doctor != null) {
                        NavController controller = NavHostFragment.findNavController(host);
                        long doctorId = doctor.id;
                        Bundle bundle = new Bundle();
                        bundle.putLong("doctor_id", doctorId);
                        controller.navigate(R.id.action_hospitalDoctorFragment_to_hospitalDoctorProfileFragment, bundle, null);
                        // Clearing the value means a later redelivery of the current value to this
                        // observer finds null and does not navigate to the profile again.
                        host.getViewModel().get_selectedDoctor().setValue(null);
                    }
                    return;
                }
            default:
                {
                    HospitalDoctorFragment host = this.fragment;
                    DoctorSearch doctor = (DoctorSearch) value;
                    // This booking branch leaves its source value as it is, unlike action 0.
                    if (doctor != null) {
                        NavController controller = NavHostFragment.findNavController(host);
                        long doctorId = doctor.id;
                        DoctorAppointmentType type = host.toAppointmentType(doctor);
                        controller.navigate(new ActionHospitalDoctorFragmentToAppointmentBookingNavGraph(doctorId, type));
                    }
                    return;
                }
        }
    }

    public HospitalDoctorNavObserver(HospitalDoctorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
