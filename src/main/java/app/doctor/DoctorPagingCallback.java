/*
 * Callback with a single method, which is handed a DoctorPagingFragment.
 */
package app.doctor;

import dev.quatavel.heal.features.doctor.paging.DoctorPagingFragment;

public interface DoctorPagingCallback {
    void onDoctorPagingAttached(DoctorPagingFragment fragment);
}
