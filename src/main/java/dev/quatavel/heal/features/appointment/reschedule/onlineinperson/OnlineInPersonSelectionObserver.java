/*
 * Reacts to a change in the selection of Day items on the online/in-person reschedule screen. It
 * walks every key in the selection set, looks up the Day at that adapter position, and skips
 * disabled days. For each enabled day it records the date on the fragment, clears the old slots
 * and slot text, raises the ViewModel's loading flag, and launches a time-slot fetch. The fetch
 * request is built from the appointment type text, the doctor id and, for non-online types, the
 * facility id. When no doctor id is known it shows an error message instead.
 */
package dev.quatavel.heal.features.appointment.reschedule.onlineinperson;

import appointment.Day;
import appointment.OnlineInPersonTimeSlotRequest;

import binding.OnlineInPersonRescheduleBinding;

import com.punhlaing.healapp.R;


import do_.j_2;


import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import m1.c0_2;
import m1.d_2;
import m1.f0_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class OnlineInPersonSelectionObserver extends f0_2.b_2 {
    public final OnlineInPersonRescheduleFragment fragment;
    public final f0_2<Long> selectionTracker;

    public OnlineInPersonSelectionObserver(f0_2<Long> selectionTracker, OnlineInPersonRescheduleFragment fragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object item, boolean z) {
        long longValue = ((Number) item).longValue();
        // When the set is empty nothing happens, so removing the last selection leaves the
        // previous date and slots in place.
        if (!((d_2) this.selectionTracker).a.isEmpty()) {
            c0_2 selection = ((d_2) this.selectionTracker).a;
            ArrayList results = new ArrayList<>(j_2.W1(selection, 10));
            for (Long l : (c0_2<Long>) selection) {
                // Each key is cast to int and used as an adapter position, so every key must be
                // within the adapter's range.
                Day timeSlotData = (Day) this.fragment.getTimeSlotsAdapter().getItem((int) l.longValue());
                if (!timeSlotData.disabled) {
                    timber.log.Timber.d("onItemStateChanged item size[%d] key [%d ] value [%b] ", ((d_2) this.selectionTracker).a.size(), longValue, z);
                    this.fragment.selectedDate = timeSlotData.date;
                    // A doctorId of 0 counts as unknown: no request is sent and the error message
                    // is shown.
                    if (this.fragment.doctorId != 0L) {
                        androidx.viewbinding.ViewBinding binding = this.fragment.binding;
                        Objects.requireNonNull(binding);
                        // Upper-casing with Locale.ROOT keeps the text independent of the device
                        // locale, and this same string is sent as the request's type.
                        String upperCase = ((OnlineInPersonRescheduleBinding) binding).tvAppointmentType.getText().toString().toUpperCase(Locale.ROOT);
                        long doctorId = this.fragment.doctorId;
                        // The comparison ignores case, so only the type text "Online" drops the
                        // facility id; every other type sends the fragment's facilityId.
                        Long facilityId = upperCase.equalsIgnoreCase("Online") ? null : this.fragment.facilityId;
                        OnlineInPersonTimeSlotRequest req = new OnlineInPersonTimeSlotRequest(upperCase, doctorId, facilityId, timeSlotData.date);
                        // Clearing the old slots and the tvTimeSlot text stops the picker and the
                        // submit check from using a slot from the previous date.
                        this.fragment.availableTimeSlots.clear();
                        androidx.viewbinding.ViewBinding textBinding = this.fragment.binding;
                        Objects.requireNonNull(textBinding);
                        ((OnlineInPersonRescheduleBinding) textBinding).tvTimeSlot.setText("");
                        androidx.viewbinding.ViewBinding hintBinding = this.fragment.binding;
                        Objects.requireNonNull(hintBinding);
                        ((OnlineInPersonRescheduleBinding) hintBinding).tvTimeSlot.setHint(R.string.hint_select);
                        OnlineInPersonRescheduleViewModel model = this.fragment.getViewModel();
                        // The loading flag is raised before the launch, so it is already set when
                        // the fetch coroutine starts.
                        model.loading.k(Boolean.TRUE);
                        // With several enabled days selected, one fetch is launched for each, and
                        // selectedDate ends as the last day's date.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new OnlineInPersonRescheduleViewModel$getOnlineInPersonTimeSlotBySelectedDate$1(req, model, null));
                    } else {
                        this.fragment.showErrorMessage("Doctor's info not found!");
                    }
                }
                results.add(co.d_2.a);
            }
        }
    }
}
