package features.doctor.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Action 0 opens the filter screen for the current facility. Any other value calls popBackStack() and then
 * resets the shared view model.
 */
public final class HospitalDoctorClickListener implements View.OnClickListener {
    public final int action;
    public final HospitalDoctorFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    HospitalDoctorFragment host = this.fragment;
                    NavController controller = NavHostFragment.findNavController(host);
                    long facilityId = host.getArgs().facilityId;
                    String facilityName = host.getArgs().facilityName;
                    // HospitalDoctorFilterFragmentArgs.fromBundle requires both keys, and a null
                    // name. If either is missing, it throws IllegalArgumentException.
                    Bundle bundle = new Bundle();
                    bundle.putLong("facility_id", facilityId);
                    bundle.putString("facility_name", facilityName);
                    controller.navigate(R.id.action_hospitalDoctorFragment_to_hospitalDoctorFilterFragment, bundle, null);
                    return;
                }
            default:
                {
                    HospitalDoctorFragment host = this.fragment;
                    NavHostFragment.findNavController(host).popBackStack();
                    // The shared view model is reset only after popBackStack() has been called on the
                    // controller.
                    host.getSharedViewModel().reset();
                    return;
                }
        }
    }

    public HospitalDoctorClickListener(HospitalDoctorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
