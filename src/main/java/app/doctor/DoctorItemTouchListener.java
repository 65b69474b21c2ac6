package app.doctor;

import android.os.Bundle;

import androidx.navigation.NavController;

import timber.log.Timber;
import app.model.doctor.DoctorSearch;
import app.settings.AppSettingsNavigator;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener.OnRecyclerItemClickListener;
import dev.quatavel.heal.features.doctor.paging.DoctorPagingFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * A listener that handles item click events in the doctor paging screen.
 * It provides navigation to the doctor profile and appointment booking screens.
 *
 * @param fragment The parent fragment containing the RecyclerView.
 */
public final class DoctorItemTouchListener implements OnRecyclerItemClickListener {

    /**
     * The fragment that hosts the RecyclerView.
     */
    public final DoctorPagingFragment fragment;

    /**
     * Initializes the DoctorItemTouchListener with the given parent fragment.
     *
     * @param fragment The parent fragment that contains the RecyclerView.
     */
    public DoctorItemTouchListener(DoctorPagingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position indexes the paging adapter directly, so it must be a valid position at click time.
     * Child ids other than ll_appointment and ll_profile are ignored.
     */
    @Override
    public void onItemClick(int childId, int position) {
        if (childId == R.id.ll_appointment) {
            DoctorSearch model = fragment.getAdapter().getItem(position);

            Timber.Forest logger = Timber.Forest;
            logger.addBreadcrumb("appointment");
            logger.d("appointment doc id: %d", model.id);

            // The appointment type is taken from the doctor record itself rather than from this
            // screen.
            NavHostFragment.findNavController(fragment).navigate(
                    new ActionDoctorPagingToAppointmentBooking(
                            model.id,
                            AppSettingsNavigator.getAppointmentType(model))
            );
        } else {
            if (childId == R.id.ll_profile) {
                DoctorSearch model = fragment.getAdapter().getItem(position);

                NavController controller = NavHostFragment.findNavController(fragment);
                // Both optional arguments are put explicitly as null, so the target sees the keys
                // present with null values.
                Bundle bundle = new Bundle();
                bundle.putLong("id", model.id);
                bundle.putString("coupon_appointment_type", null);
                bundle.putString("is_entry_ads", null);
                controller.m(
                        R.id.action_doctorPagingFragment_to_doctorProfileFragment,
                        bundle,
                        null
                );
            }
        }
    }
}
