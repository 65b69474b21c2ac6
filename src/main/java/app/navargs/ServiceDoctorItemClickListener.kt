/*
 * Routes clicks on a doctor row of the paging list either to that doctor's profile or to
 * appointment booking. The clicked view id picks the target, and the row position picks the doctor
 * from the fragment's adapter. The package arguments of the enclosing service detail screen decide
 * whether navigation happens at all.
 */
package app.navargs

import com.punhlaing.healapp.R
import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener.OnRecyclerItemClickListener
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailFragment
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment
import app.nav.mypackage.ActionServiceDetailFragmentToServiceDoctorProfileFragment
import app.nav.mypackage.ServiceDetailToDoctorBookingAction
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

class ServiceDoctorItemClickListener(val fragment: ServiceDoctorPagingFragment) :
    OnRecyclerItemClickListener {
    /**
     * view is a view id, not a View. The paging fragment must be a child of ServiceDetailFragment,
     * because the cast on parentFragment throws for any other parent or for none.
     */
    override fun onItemClick(view: Int, position: Int) {
        when (view) {
            R.id.ll_profile -> {
                val doctor = fragment.doctorAdapter().getDoctor(position)
                (fragment.parentFragment as ServiceDetailFragment).args.let { args ->
                    if(args.uiData.noLimit == 1) {
                        NavHostFragment.findNavController(fragment).navigate(
                            ActionServiceDetailFragmentToServiceDoctorProfileFragment(
                                doctor.id,
                                args.myPackageUiData
                            )
                        )
                    } else{
                        if(args.uiData.remainingFrequency == 0) {
                            // Lets the fragment react to the used-up package, then returns from
                            // onItemClick so no navigation follows.
                            fragment.onNoRemainingFrequency()
                            return
                        }
                        NavHostFragment.findNavController(fragment).navigate(
                            ActionServiceDetailFragmentToServiceDoctorProfileFragment(
                                doctor.id,
                                args.myPackageUiData
                            )
                        )
                    }
                }
            }
            R.id.ll_appointment -> {
                val doctor = fragment.doctorAdapter().getDoctor(position)
                // Timber.tag applies only to the next log call on this thread, so it labels only
                // the debug line below.
                Timber.tag("appointment")
                Timber.d("appointment doc id: %d", doctor.id)
                (fragment.parentFragment as ServiceDetailFragment).args.let { args ->
                    if(args.uiData.noLimit == 1) {
                        // The fragment derives the appointment type from the doctor, and it
                        // travels with the doctor id and package data to the booking action.
                        NavHostFragment.findNavController(fragment).navigate(
                            ServiceDetailToDoctorBookingAction(
                                doctor.id,
                                args.myPackageUiData,
                                fragment.appointmentTypeOf(doctor)
                            )
                        )
                    } else{
                        if(args.uiData.remainingFrequency == 0) {
                            fragment.onNoRemainingFrequency()
                            return
                        }
                        NavHostFragment.findNavController(fragment).navigate(
                            ServiceDetailToDoctorBookingAction(
                                doctor.id,
                                args.myPackageUiData,
                                fragment.appointmentTypeOf(doctor)
                            )
                        )
                    }
                }
            }
            else -> null
        }
    }
}
