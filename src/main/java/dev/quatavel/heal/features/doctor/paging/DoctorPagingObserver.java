/*
 * One observer class handles DoctorSearch values emitted for DoctorPagingFragment. The kind, fixed
 * at construction, picks one of two navigation targets. Kind 0 opens the doctor profile with the
 * doctor's id, and every other kind opens appointment booking for that doctor. A null value
 * navigates nowhere in either branch.
 */
package dev.quatavel.heal.features.doctor.paging;

import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;


import com.punhlaing.healapp.R;

import kotlin.jvm.internal.Intrinsics;

import app.model.doctor.DoctorSearch;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DoctorPagingObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final DoctorPagingFragment fragment;

    /**
     * Only 0 is special. Any other value, such as 1 or -1, falls to the default booking branch.
     */
    public DoctorPagingObserver(DoctorPagingFragment doctorPagingFragment, int i) {
        this.kind = i;
        this.fragment = doctorPagingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        DoctorPagingFragment doctorPagingFragment = this.fragment;
        switch (i) {
            case 0:
                DoctorSearch doctorSearch = (DoctorSearch) obj;
                Intrinsics.checkNotNullParameter(doctorPagingFragment, "this$0");
                // The value is logged before the null check, so a null emission is still logged.
                timber.log.Timber.d("doctor to detail = " + doctorSearch);
                if (doctorSearch != null) {
                    NavController findNavController = NavHostFragment.findNavController(doctorPagingFragment);
                    long id = doctorSearch.id;
                    Bundle bundle = new Bundle();
                    // The profile destination receives the id as a long. Both string extras are
                    // put explicitly as null.
                    bundle.putLong("id", id);
                    bundle.putString("coupon_appointment_type", null);
                    bundle.putString("is_entry_ads", null);
                    findNavController.navigate(R.id.action_doctorPagingFragment_to_doctorProfileFragment, bundle, null);
                    return;
                }
                return;
            // Any kind that is not 0 lands here.
            default:
                DoctorSearch doctorSearch2 = (DoctorSearch) obj;
                Intrinsics.checkNotNullParameter(doctorPagingFragment, "this$0");
                // Null is ignored. Otherwise the booking graph opens for the selected doctor.
                if (doctorSearch2 != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(doctorPagingFragment);
                    // The booking action takes the doctor id and an appointment type derived from
                    // the same DoctorSearch by toAppointmentType.
                    NavHostFragment.findNavController(doctorPagingFragment).navigate(new app.doctor.ActionDoctorPagingToAppointmentBooking(doctorSearch2.id, utils.DoctorAppointmentTypesKt.toAppointmentType(doctorSearch2), null));
                    return;
                }
                return;
        }
    }
}
