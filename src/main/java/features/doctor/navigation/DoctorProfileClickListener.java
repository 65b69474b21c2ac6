/*
 * Handles clicks on the hospital doctor profile screen and picks one of three navigation moves
 * from the action code fixed at construction. Code 0 pops the back stack and code 1 opens the
 * review screen. Any other code builds an appointment action from the fragment's current doctor
 * detail. One listener class can serve several buttons, each created with its own code.
 */
package features.doctor.navigation;

import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType;
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorProfileFragment;

import app.di2.BuilderHelpers;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class DoctorProfileClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 have their own branches; every other value leads
     * to booking.
     */
    public final int action;
    public final HospitalDoctorProfileFragment fragment;

    public DoctorProfileClickListener(HospitalDoctorProfileFragment hospitalDoctorProfileFragment, int action) {
        this.action = action;
        this.fragment = hospitalDoctorProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DoctorAppointmentType doctorAppointmentType;
        int selected = this.action;
        HospitalDoctorProfileFragment hospitalDoctorProfileFragment = this.fragment;
        switch (selected) {
            case 0:
                // Each branch checks that the fragment is non-null before it finds the navigation
                // controller.
                Intrinsics.checkNotNullParameter(hospitalDoctorProfileFragment, "this$0");
                NavHostFragment.findNavController(hospitalDoctorProfileFragment).popBackStack();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(hospitalDoctorProfileFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(hospitalDoctorProfileFragment);
                BuilderHelpers.navigate(navController, R.id.action_hospitalDoctorProfileFragment_to_reviewFragment, null);
                break;
            default:
                Intrinsics.checkNotNullParameter(hospitalDoctorProfileFragment, "this$0");
                DoctorDetail doctorDetail = hospitalDoctorProfileFragment.doctorDetail;
                // A click that comes before the doctor detail is set does nothing.
                if (doctorDetail != null) {
                    // Maps the two booking flags to a type. Both true gives Both, only online
                    // gives Online, only in-person gives InPerson, and neither gives None.
                    if (doctorDetail.onlineBookingAvailable && doctorDetail.inPersonBookingAvailable) {
                        doctorAppointmentType = DoctorAppointmentType.Both;
                    } else if (doctorDetail.onlineBookingAvailable) {
                        doctorAppointmentType = DoctorAppointmentType.Online;
                    } else {
                        doctorAppointmentType = doctorDetail.inPersonBookingAvailable ? DoctorAppointmentType.InPerson : DoctorAppointmentType.None;
                    }
                    NavController appointmentNavController = NavHostFragment.findNavController(hospitalDoctorProfileFragment);
                    // userId is stored as a string and parsed here. A value that is not a decimal
                    // long throws NumberFormatException out of the click handler.
                    NavigateToAppointmentAction navigateToAppointmentAction = new NavigateToAppointmentAction(Long.parseLong(doctorDetail.userId), doctorAppointmentType);
                    appointmentNavController.navigate(navigateToAppointmentAction);
                }
                break;
        }
    }
}
