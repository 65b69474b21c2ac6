/*
 * Click handler for the service doctor profile screen, where the actionId given at construction
 * picks the behaviour: 0 navigates up, and any other value opens booking for the doctor the
 * fragment holds. Both paths check that the fragment is non-null and use the NavController found
 * from it, so the fragment must still sit in a navigation host when the click arrives.
 */
package app.navargs;

import android.view.View;

import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorProfileFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class DoctorProfileClickListener implements View.OnClickListener {
    public final int actionId;
    public final ServiceDoctorProfileFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ServiceDoctorProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                ServiceDoctorProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // doctorDetail is read at click time, so while it is still null a booking click
                // does nothing.
                DoctorDetail data = fragment.doctorDetail;
                if (data != null) {
                    // When both flags are true the type is Both; otherwise online alone gives
                    // Online, in-person alone gives InPerson and neither gives None. For example,
                    // online true and in-person false skips Both and yields Online.
                    DoctorAppointmentType type = (!data.onlineBookingAvailable || !data.inPersonBookingAvailable) ? data.onlineBookingAvailable ? DoctorAppointmentType.Online : data.inPersonBookingAvailable ? DoctorAppointmentType.InPerson : DoctorAppointmentType.None : DoctorAppointmentType.Both;
                    // The user id string is parsed as a long, so a non-numeric id throws
                    // NumberFormatException. The package data comes from the fragment's lazily
                    // read navigation arguments.
                    NavHostFragment.findNavController(fragment).navigate(new ServiceDoctorProfileToBookingAction(Long.parseLong(data.getUserId()), ((ServiceDoctorProfileFragmentArgs) fragment.navArgsLazy.getValue()).myPackageUiData, type));
                    return;
                }
                return;
            }
        }
    }

    public DoctorProfileClickListener(ServiceDoctorProfileFragment serviceDoctorProfileFragment, int i) {
        this.actionId = i;
        this.fragment = serviceDoctorProfileFragment;
    }
}
