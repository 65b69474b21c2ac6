package injecthospital;

import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFragment;

// Entry point through which Hilt injects the members of HospitalDoctorFragment.
public interface DoctorFragmentCallback_GeneratedInjector {
    void injectHospitalDoctorFragment(HospitalDoctorFragment hospitalDoctorFragment);
}
