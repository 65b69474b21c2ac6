package dev.quatavel.heal.features.appointment.create.onlineinperson;

import appointment.Day;
import appointment.OnlineInPersonTimeSlotRequest;

import app.binding.FragmentOnlineAppointmentBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.domain.profile.model.Facility;

import m1.c0_2;
import m1.f0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to date selection changes and asks for the time slots of each enabled selected day.
 */
public final class DateSelectionObserver extends f0_2.b_2 {
    public final f0_2<Long> selectionTracker;
    public final OnlineAppointmentFragment fragment;

    public DateSelectionObserver(f0_2<Long> selectionTracker, OnlineAppointmentFragment onlineAppointmentFragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = onlineAppointmentFragment;
    }

    @Override // m1.f0_2.b_2
    public final void a(Object obj, boolean z) {
        long longValue = ((Number) obj).longValue();
        // Nothing happens while the selection is empty or getAppointmentDateAdapter().g() is not
        // positive.
        if (!((m1.d_2) this.selectionTracker).a.isEmpty()) {
            OnlineAppointmentFragment onlineAppointmentFragment = this.fragment;
            int i = OnlineAppointmentFragment.requestCode;
            if (onlineAppointmentFragment.getAppointmentDateAdapter().g() > 0) {
                c0_2<Long> selection = ((m1.d_2) this.selectionTracker).a;
                Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
                OnlineAppointmentFragment onlineAppointmentFragment2 = this.fragment;
                f0_2<Long> tracker = this.selectionTracker;
                ArrayList results = new ArrayList(do_.j_2.W1(selection, 10));
                Iterator<Long> it = selection.iterator();
                while (it.hasNext()) {
                    // Each key is narrowed to int before the adapter lookup, so keys must fit in
                    // an int. When several keys are selected, each one is handled and the last one
                    // sets the label.
                    int longValue2 = (int) it.next().longValue();
                    Day daySelection = (Day) onlineAppointmentFragment2.getAppointmentDateAdapter().A(longValue2);
                    // The label is set even for a disabled day, which then triggers no request.
                    onlineAppointmentFragment2.selectedTimeSlotLabel = daySelection.date;
                    if (!daySelection.disabled) {
                        timber.log.Timber.d("onItemStateChanged item size[%d] key [%d ] value [%b] ", Integer.valueOf(((m1.d_2) tracker).a.size()), Long.valueOf(longValue), Boolean.valueOf(z));
                        DoctorDetail doctorDetail = onlineAppointmentFragment2.doctorDetail;
                        if (doctorDetail != null) {
                            // The old slots and the slot text are cleared first. This keeps a slot
                            // from the previous date from being submitted with the new date.
                            onlineAppointmentFragment2.attachmentItems.clear();
                            FragmentOnlineAppointmentBinding binding = (FragmentOnlineAppointmentBinding) onlineAppointmentFragment2.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.timeSlotView.setText("");
                            FragmentOnlineAppointmentBinding binding2 = (FragmentOnlineAppointmentBinding) onlineAppointmentFragment2.binding;
                            Intrinsics.checkNotNull(binding2);
                            binding2.timeSlotView.setHint(R.string.hint_select);
                            String date = daySelection.date;
                            // userId must parse as a long, or Long.parseLong throws
                            // NumberFormatException.
                            long parseLong = Long.parseLong(doctorDetail.userId);
                            onlineAppointmentFragment2.disableTimeSlot();
                            onlineAppointmentFragment2.selectedTimeSlotLabel = date;
                            FragmentOnlineAppointmentBinding binding3 = (FragmentOnlineAppointmentBinding) onlineAppointmentFragment2.binding;
                            Intrinsics.checkNotNull(binding3);
                            String type = binding3.typeView.getText().toString();
                            Facility facility = onlineAppointmentFragment2.selectedFacility;
                            // A facility id is sent only when the type is not exactly "Online" and
                            // a facility with an id is selected. For example, type "Online" gives
                            // null, and another type with facility id "12" gives 12L.
                            Long valueOf = Intrinsics.areEqual(type, "Online") ? null : (facility == null || facility.id == null) ? null : Long.valueOf(Long.parseLong(facility.id));
                            OnlineAppointmentViewModel v = onlineAppointmentFragment2.getOnlineAppointmentViewModel();
                            Objects.requireNonNull(v);
                            OnlineInPersonTimeSlotRequest request = new OnlineInPersonTimeSlotRequest(dev.quatavel.heal.helper.NavHelper.getAsOnlineOrInPerson(type), parseLong, valueOf, date);
                            // Loading is set to true before the request is launched, so the
                            // loading observers see it first.
                            v.loading.k(Boolean.TRUE);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(v), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnlineAppointmentViewModel$getOnlineInPersonTimeSlotBySelectedDate$1(request, v, null));
                        }
                    }
                    results.add(co.d_2.a);
                }
            }
        }
    }
}
