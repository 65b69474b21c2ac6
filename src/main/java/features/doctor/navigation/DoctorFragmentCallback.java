/*
 * Declares a single-method callback that receives a hospital doctor fragment instance.
 */
package features.doctor.navigation;

import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFragment;

public interface DoctorFragmentCallback {
    void onFragment(HospitalDoctorFragment fragment);
}
