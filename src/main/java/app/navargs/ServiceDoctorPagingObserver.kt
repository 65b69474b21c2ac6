/*
 * Turns each emitted doctor search result into navigation from the service detail screen, either
 * to the doctor's profile or to appointment booking. It reads the package arguments of the parent
 * ServiceDetailFragment on every emission, so the observing fragment must be hosted inside that
 * screen, or the cast throws. Navigation is blocked when the package is limited and has no
 * remaining frequency. In that case the fragment is told instead.
 */
package app.navargs

import androidx.lifecycle.Observer
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailFragment
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment
import app.model.doctor.DoctorSearch
import app.nav.mypackage.ActionServiceDetailFragmentToServiceDoctorProfileFragment
import app.nav.mypackage.ServiceDetailToDoctorBookingAction
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

// mode 0 opens the doctor's profile, any other mode books an appointment with the doctor
class ServiceDoctorPagingObserver(
    val fragment: ServiceDoctorPagingFragment,
    val mode: Int
) : Observer<DoctorSearch?>{
    /**
     * A null doctor never navigates, but the two modes treat it differently. Mode 0 runs the
     * frequency check first, so a null emission with remainingFrequency 0 on a limited package
     * still calls onNoRemainingFrequency. The booking mode ignores null entirely.
     */
    override fun onChanged(doctor: DoctorSearch?) {
        when (mode) {
            0 -> {
                Timber.d("doctor to detail = $doctor")
                (this.fragment.parentFragment as ServiceDetailFragment).args.let { args ->
                    if(args.uiData.noLimit == 1) {
                        doctor?.let {
                            NavHostFragment.findNavController(fragment)
                                .navigate(
                                    ActionServiceDetailFragmentToServiceDoctorProfileFragment(
                                        doctor.id,
                                        args.myPackageUiData
                                    )
                                )
                        }
                    } else{
                        if(args.uiData.remainingFrequency == 0) {
                            fragment.onNoRemainingFrequency()
                            // Returns from onChanged without navigating. The observer stays
                            // registered, so a later emission is checked again.
                            return
                        }
                        doctor?.let {
                            NavHostFragment.findNavController(fragment)
                                .navigate(
                                    ActionServiceDetailFragmentToServiceDoctorProfileFragment(
                                        doctor.id,
                                        args.myPackageUiData
                                    )
                                )
                        }
                    }
                }
            }
            else -> {
                Timber.d("doctor to appointment = $doctor")
                // The null check comes before the parent's arguments are read, so a null emission
                // here never touches parentFragment.
                if (doctor != null) {
                    (this.fragment.parentFragment as ServiceDetailFragment).args.let { args ->
                        Timber.d("doctor to appointment inside = ${args.myPackageUiData}")
                        if(args.uiData.noLimit == 1) {
                            NavHostFragment.findNavController(fragment)
                                .navigate(
                                    ServiceDetailToDoctorBookingAction(
                                        doctor.id,
                                        args.myPackageUiData,
                                        fragment.appointmentTypeOf(doctor)
                                    )
                                )
                        } else{
                            // Example: with noLimit 0 and remainingFrequency 2, this books with
                            // the doctor's id, the package data and the fragment's appointment
                            // type for that doctor. With remainingFrequency 0, it stops here
                            // instead.
                            if(args.uiData.remainingFrequency == 0) {
                                fragment.onNoRemainingFrequency()
                                return
                            }
                            NavHostFragment.findNavController(fragment)
                                .navigate(
                                    ServiceDetailToDoctorBookingAction(
                                        doctor.id,
                                        args.myPackageUiData,
                                        fragment.appointmentTypeOf(doctor)
                                    )
                                )
                        }
                    }
                }
            }
        }
    }
}
