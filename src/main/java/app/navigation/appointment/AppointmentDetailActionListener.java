/*
 * Handles clicks on the appointment detail screen, choosing one of three navigations by the kind
 * value fixed at construction. Kind 0 opens the rescheduled-history screen with the appointment id
 * in a hand-built Bundle. Kind 1 writes the doctor id and experience into the appointment data,
 * then opens a reschedule screen chosen by appointment type. Any other kind opens pharmacy detail
 * or pharmacy main depending on whether the appointment has an order. Each branch looks up the
 * NavController from the fragment only when the click happens.
 */
package app.navigation.appointment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailFragment;
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData;
import androidx.navigation.fragment.NavHostFragment;

public final class AppointmentDetailActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the pharmacy branch.
     */
    public final int kind;
    public final AppointmentUiData data;
    public final AppointmentDetailFragment fragment;

    public AppointmentDetailActionListener(AppointmentUiData appointmentUiData, AppointmentDetailFragment appointmentDetailFragment, int kind) {
        this.kind = kind;
        this.data = appointmentUiData;
        this.fragment = appointmentDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavDirections directions;
        NavController controller;
        switch (this.kind) {
            case 0:
                AppointmentUiData appointmentUiData = this.data;
                AppointmentDetailFragment appointmentDetailFragment = this.fragment;
                // Throws before any navigation if the data or the fragment is null.
                Intrinsics.checkNotNullParameter(appointmentUiData, "$data");
                Intrinsics.checkNotNullParameter(appointmentDetailFragment, "this$0");
                long appointmentId = appointmentUiData.getAppointmentId();
                NavController navController = NavHostFragment.findNavController(appointmentDetailFragment);
                Bundle bundle = new Bundle();
                bundle.putLong("appointmentId", appointmentId);
                // Navigates by raw action id instead of a directions object, so the
                // "appointmentId" key here must match the argument name the destination reads.
                navController.navigate(R.id.action_appointmentDetailFragment_to_rescheduledHistoryFragment, bundle, null);
                return;
            case 1:
                AppointmentUiData appointmentUiData2 = this.data;
                AppointmentDetailFragment appointmentDetailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(appointmentUiData2, "$data");
                Intrinsics.checkNotNullParameter(appointmentDetailFragment2, "this$0");
                // The static read only triggers the fragment's class initialisation.
                int classInit = AppointmentDetailFragment.CLASS_INIT;
                // The shared data object is changed in place, so the reschedule screen receives
                // the view model's doctor id and the experience text through it.
                appointmentUiData2.setDoctorId(appointmentDetailFragment2.getViewModel().getDoctorId());
                DoctorDetail doctorDetail = appointmentDetailFragment2.doctorDetail;
                // Falls back to an empty string when the doctor detail or its experience is null.
                String doctorExperience = "";
                if (doctorDetail != null) {
                    String experience = doctorDetail.getExperience();
                    if (experience != null) {
                        doctorExperience = experience;
                    }
                }
                appointmentUiData2.setDoctorExperience(doctorExperience);
                // ONDEMAND goes to the on-demand reschedule screen, while ONLINE and INPERSON
                // share the other screen.
                if (Intrinsics.areEqual(appointmentUiData2.getAppointmentType(), "ONDEMAND")) {
                    controller = NavHostFragment.findNavController(appointmentDetailFragment2);
                    directions = new ActionAppointmentDetailFragmentToOnDemandRescheduleFragment(appointmentUiData2);
                } else if (Intrinsics.areEqual(appointmentUiData2.getAppointmentType(), "ONLINE") || Intrinsics.areEqual(appointmentUiData2.getAppointmentType(), "INPERSON")) {
                    controller = NavHostFragment.findNavController(appointmentDetailFragment2);
                    directions = new ActionAppointmentDetailFragmentToOnlineInPersonRescheduleFragment(appointmentUiData2);
                } else {
                    // Any other type, including null, ends the click without navigating, though
                    // the doctor id and experience have already been written into the data.
                    return;
                }
                controller.navigate(directions);
                return;
            default:
                AppointmentUiData appointmentUiData3 = this.data;
                AppointmentDetailFragment appointmentDetailFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(appointmentUiData3, "$data");
                Intrinsics.checkNotNullParameter(appointmentDetailFragment3, "this$0");
                // An appointment with an order goes to pharmacy detail, otherwise to pharmacy
                // main; both directions carry the same appointment id.
                if (appointmentUiData3.getHasOrder()) {
                    directions = new ActionToPharmacyDetail(appointmentUiData3.getAppointmentId());
                } else {
                    directions = new ActionToPharmacyMain(appointmentUiData3.getAppointmentId());
                }
                NavHostFragment.findNavController(appointmentDetailFragment3).navigate(directions);
                return;
        }
    }
}
