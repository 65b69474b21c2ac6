/*
 * Callback receiving a HomeServiceDoctorPagingFragment through its single onFragmentReady method.
 */
package app.nav.packages;

import dev.quatavel.heal.features.home.belmedex.HomeServiceDoctorPagingFragment;

/**
 * @see HomeServiceDoctorPagingFragment
 */
public interface HomeServiceDoctorPagingListener {
    void onFragmentReady(HomeServiceDoctorPagingFragment fragment);
}
