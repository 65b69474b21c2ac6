/*
 * Single-method callback contract whose method takes a ServiceDoctorPagingFragment.
 */
package app.navargs;

import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment;

public interface DoctorSelectionListener {

    void onDoctorSelected(ServiceDoctorPagingFragment fragment);
}
