/*
 * Routes taps on the doctor profile screen by a fixed action code: 0 leaves the screen, 1 opens
 * reviews, and any other code starts booking. Leaving mirrors DoctorProfileBackCallback and
 * restarts at home when the profile came from an entry ad. Booking reads the fragment's loaded
 * doctorDetail and its raw arguments, then opens either the on-demand booking graph or a booking
 * action that carries an appointment type.
 */
package app.doctor.nav;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.NavHostActivity;
import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileFragment;
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType;

import app.di2.BuilderHelpers;

import androidx.navigation.NavOptions;


import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;

public final class DoctorProfileClickListener implements View.OnClickListener {
    public final DoctorProfileFragment fragment;
    public final int action;

    public DoctorProfileClickListener(DoctorProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DoctorProfileFragment fragment = this.fragment;
                // A non-null entry-ads argument, whatever its text, clears the task and relaunches
                // the host activity on the home graph instead of popping.
                if (fragment.getNavArgs().isEntryAds != null) {
                    Intent intent = NavHostActivity.Companion.createIntent(fragment.requireActivity(), R.id.home_nav_graph);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    fragment.requireActivity().finish();
                    fragment.startActivity(intent);
                    return;
                }
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            case 1:
                DoctorProfileFragment fragment2 = this.fragment;
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment2), R.id.action_doctorProfileFragment_to_reviewFragment, null);
                return;
            default:
                DoctorProfileFragment profileFragment = this.fragment;
                DoctorAppointmentType type = DoctorAppointmentType.Online;
                DoctorDetail doctor = profileFragment.doctorDetail;
                // Until the doctor detail has been loaded, a booking tap does nothing.
                if (doctor == null) {
                    return;
                }
                Bundle bundle = profileFragment.getArguments();
                // The coupon type is read straight from the raw argument Bundle under the key
                // "couponAppointmentType"; a missing Bundle or key gives null.
                String couponAppointmentType = (String) (bundle != null ? bundle.getSerializable("couponAppointmentType") : null);
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                // Timber applies the tag only to the next log call, so tag must come right before
                // d.
                logger.tag("coupon-appointment-doctor");
                logger.d("Doctor Profile -> Coupon type =" + couponAppointmentType);
                if (couponAppointmentType != null) {
                    // The comparison is case-sensitive (ignoreCase false). "ONDEMAND" opens the
                    // on-demand graph, while "ondemand" or any other coupon value books with the
                    // Online type, whatever the doctor's flags say.
                    if (StringsKt.equals(couponAppointmentType, "ONDEMAND", false)) {
                        // These options pop up to and including the profile destination before
                        // entering the on-demand graph, and -1 leaves every transition without an
                        // animation.
                        NavHostFragment.findNavController(profileFragment).navigate(R.id.ondemand_booking_nav_graph, (Bundle) null, new NavOptions(false, false, R.id.doctorProfileFragment, true, false, -1, -1, -1, -1));
                        return;
                    }
                    // Booking takes the doctor id this profile was opened with (the booking graph loads
                    // the doctor by it). The same applies below.
                    NavHostFragment.findNavController(profileFragment).navigate(new DoctorProfileToBookingAction(profileFragment.getNavArgs().id, type));
                    return;
                }
                // Without a coupon the type follows the doctor's flags: both true gives Both,
                // online only keeps Online, in-person only gives InPerson, and neither gives None.
                if (doctor.onlineBookingAvailable && doctor.inPersonBookingAvailable) {
                    type = DoctorAppointmentType.Both;
                } else if (!doctor.onlineBookingAvailable) {
                    if (doctor.inPersonBookingAvailable) {
                        type = DoctorAppointmentType.InPerson;
                    } else {
                        type = DoctorAppointmentType.None;
                    }
                }
                NavHostFragment.findNavController(profileFragment).navigate(new DoctorProfileToBookingAction(profileFragment.getNavArgs().id, type));
                return;
        }
    }
}
