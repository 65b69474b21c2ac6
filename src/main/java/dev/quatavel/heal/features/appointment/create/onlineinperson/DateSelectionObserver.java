/*
 * Reacts to selection changes in the date list of the online appointment screen and starts a
 * time-slot fetch for the chosen day. For each selected key, it reads the Day at that position in
 * the fragment's day adapter and shows the day's date as the time slot label. If the day is not
 * disabled and the doctor detail is loaded, it clears the previous slot list and the time slot
 * field, and stores the date on the fragment. It then builds an OnlineInPersonTimeSlotRequest from
 * the appointment type text, the doctor's user id, an optional facility id and the date. It sets
 * the view model's loading flag to true before asking for that date's slots.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson;

import appointment.Day;
import appointment.OnlineInPersonTimeSlotRequest;

import app.binding.FragmentOnlineAppointmentBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.domain.profile.model.Facility;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registered on the day list's SelectionTracker; all state it touches lives on the shared
 * fragment.
 */
public final class DateSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final SelectionTracker<Long> selectionTracker;
    public final OnlineAppointmentFragment fragment;

    public DateSelectionObserver(SelectionTracker<Long> selectionTracker, OnlineAppointmentFragment onlineAppointmentFragment) {
        this.selectionTracker = selectionTracker;
        this.fragment = onlineAppointmentFragment;
    }

    @Override
    public final void onItemStateChanged(Long key, boolean selected) {
        // Only used in the debug log line below.
        long keyValue = key.longValue();
        // Nothing happens while the selection is empty or getDayAdapter().getItemCount() is not
        // positive.
        if (!this.selectionTracker.getSelection().isEmpty()) {
            OnlineAppointmentFragment onlineAppointmentFragment = this.fragment;
            if (onlineAppointmentFragment.getDayAdapter().getItemCount() > 0) {
                Selection<Long> selection = this.selectionTracker.getSelection();
                Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
                OnlineAppointmentFragment onlineAppointmentFragment2 = this.fragment;
                SelectionTracker<Long> tracker = this.selectionTracker;
                ArrayList results = new ArrayList(selection.size());
                Iterator<Long> it = selection.iterator();
                while (it.hasNext()) {
                    // Keys are adapter positions, so each key indexes getCurrentList() directly:
                    // key 3 reads the fourth Day. A key beyond the current list size would throw
                    // IndexOutOfBoundsException.
                    int position = (int) it.next().longValue();
                    Day daySelection = (Day) onlineAppointmentFragment2.getDayAdapter().getCurrentList().get(position);
                    // The label is set even for a disabled day, before the disabled check, so
                    // picking a disabled date still updates the label but fetches nothing.
                    onlineAppointmentFragment2.setSelectedTimeSlotLabel(daySelection.date);
                    if (!daySelection.disabled) {
                        timber.log.Timber.d("onItemStateChanged item size[%d] key [%d ] value [%b] ", Integer.valueOf(tracker.getSelection().size()), Long.valueOf(keyValue), Boolean.valueOf(selected));
                        DoctorDetail doctorDetail = onlineAppointmentFragment2.getDoctorDetail();
                        // While the doctor detail has not loaded, no request is sent.
                        if (doctorDetail != null) {
                            // attachmentItems holds the Timeslot2 entries for the previous date,
                            // which the time slot picker in OnlineInPersonClickListener reads.
                            // Clearing them means an empty list until the new fetch fills it.
                            onlineAppointmentFragment2.getAttachmentItems().clear();
                            FragmentOnlineAppointmentBinding binding = onlineAppointmentFragment2.getBinding();
                            Intrinsics.checkNotNull(binding);
                            // The field is emptied and its hint restored, so the confirm check in
                            // OnlineInPersonClickListener rejects the form until a new slot is
                            // chosen.
                            binding.tvTimeSlot.setText("");
                            FragmentOnlineAppointmentBinding binding2 = onlineAppointmentFragment2.getBinding();
                            Intrinsics.checkNotNull(binding2);
                            binding2.tvTimeSlot.setHint(R.string.hint_select);
                            String date = daySelection.date;
                            // Throws NumberFormatException if the user id is not a decimal number.
                            long doctorUserId = Long.parseLong(doctorDetail.getUserId());
                            onlineAppointmentFragment2.disableTimeSlot();
                            onlineAppointmentFragment2.setSelectedTimeSlotLabel(date);
                            onlineAppointmentFragment2.setSelectedDate(date);
                            FragmentOnlineAppointmentBinding binding3 = onlineAppointmentFragment2.getBinding();
                            Intrinsics.checkNotNull(binding3);
                            String type = binding3.tvAppointmentType.getText().toString();
                            Facility facility = onlineAppointmentFragment2.getSelectedFacility();
                            // A type text of "Online" gives null. Any other type with facility id
                            // "12" gives 12L. A missing facility or null id also gives null.
                            Long facilityId = Intrinsics.areEqual(type, "Online") ? null : (facility == null || facility.getId() == null) ? null : Long.valueOf(Long.parseLong(facility.getId()));
                            OnlineAppointmentViewModel v = onlineAppointmentFragment2.getOnlineAppointmentViewModel();
                            Objects.requireNonNull(v);
                            OnlineInPersonTimeSlotRequest request = new OnlineInPersonTimeSlotRequest(dev.quatavel.heal.helper.NavHelper.getAsOnlineOrInPerson(type), doctorUserId, facilityId, date);
                            // The loading flag is raised before the fetch begins.
                            v.getLoading().setValue(Boolean.TRUE);
                            v.getOnlineInPersonTimeSlotBySelectedDate(request);
                        }
                    }
                    results.add(kotlin.Unit.INSTANCE);
                }
            }
        }
    }
}
