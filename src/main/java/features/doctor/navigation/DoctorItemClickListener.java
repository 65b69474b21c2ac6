/*
 * Routes taps on a doctor row's buttons. It first fetches the doctor at the tapped position from
 * the host's adapter. The appointment icon then opens booking with the doctor's id and the
 * host-derived appointment type, and the detail icon opens the doctor profile; any other view id
 * does nothing.
 */
package features.doctor.navigation;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener;
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType;
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFragment;
import app.model.doctor.DoctorSearch;
import androidx.navigation.fragment.NavHostFragment;

public final class DoctorItemClickListener implements RecyclerviewTouchListener.OnRecyclerItemClickListener {
    public final HospitalDoctorFragment fragment;

    @Override
    public final void onItemClick(int id, int position) {
        HospitalDoctorFragment host = this.fragment;
        // The doctor is looked up before the id is tested, so the lookup happens even for taps
        // that lead nowhere.
        DoctorSearch doctor = host.getDoctorAdapter().getDoctor(position);
        if (id == R.id.iv_appointment) {
            NavController controller = NavHostFragment.findNavController(this.fragment);
            long doctorId = doctor.id;
            DoctorAppointmentType type = this.fragment.toAppointmentType(doctor);
            controller.navigate(new ActionHospitalDoctorFragmentToAppointmentBookingNavGraph(doctorId, type));
        } else if (id == R.id.iv_detail) {
            NavController controller = NavHostFragment.findNavController(this.fragment);
            long doctorId = doctor.id;
            controller.navigate(new NavigateToDoctorProfileAction(doctorId));
        }

    }

    public DoctorItemClickListener(HospitalDoctorFragment fragment) {
        this.fragment = fragment;
    }
}
