package injectpaging;

import dev.quatavel.heal.features.doctor.paging.DoctorPagingFragment;

// Entry point through which Hilt injects the members of DoctorPagingFragment.
public interface DoctorPagingCallback_GeneratedInjector {
    void injectDoctorPagingFragment(DoctorPagingFragment doctorPagingFragment);
}
