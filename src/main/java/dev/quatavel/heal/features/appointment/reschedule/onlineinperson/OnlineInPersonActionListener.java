/*
 * Click handler for the online/in-person reschedule form: action 0 submits, and any other value
 * opens a time slot picker. Submitting checks that a date and slot text are present, writes the
 * date, start and end times, note, attachment paths and ids and the selected slot's number and
 * schedule id onto the appointment from the fragment's args, then launches the ViewModel's update
 * coroutine with success and error callbacks. The picker shows the fragment's availableTimeSlots
 * in a list dialog, or a snackbar when the list is empty. It reads and writes fields on the
 * fragment, so selectedDate and selectedTimeSlot must be set before a submit can succeed.
 */
package dev.quatavel.heal.features.appointment.reschedule.onlineinperson;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import appointment.TimeSlot;

import binding.OnlineInPersonRescheduleBinding;

import com.google.android.material.snackbar.Snackbar;


import dev.quatavel.heal.domain.appointment.model.Attachment;
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData;
import dev.quatavel.heal.listdialog.ListDialogHelper;

import do_.j_2;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt___CollectionsKt;

import app.listdialog.DialogConfigs;

import onlinereschedule.OnlineInPersonRescheduleArgs;
import android.widget.Toast;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class OnlineInPersonActionListener implements View.OnClickListener {

    // 0 submits the rescheduled appointment, any other value opens the time slot picker
    public final int action;
    public final OnlineInPersonRescheduleBinding binding;
    public final OnlineInPersonRescheduleFragment fragment;
    public OnlineInPersonActionListener(OnlineInPersonRescheduleFragment fragment, OnlineInPersonRescheduleBinding binding, int action) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                OnlineInPersonRescheduleFragment fragment = this.fragment;
                OnlineInPersonRescheduleBinding binding = this.binding;
                Context context;
                String message;
                // selectedDate is copied before validating, so appointmentDate changes even when
                // the click ends in a toast.
                fragment.appointmentDate = fragment.selectedDate;
                // An empty date skips the slot check and goes straight to the "Choose Date!"
                // toast.
                if (fragment.appointmentDate.length() == 0) {
                    context = fragment.requireContext();
                    message = "Choose Date!";
                } else {
                    CharSequence text = binding.tvTimeSlot.getText();
                    // Only the tvTimeSlot text is checked here; selectedTimeSlot is not, and it is
                    // forced non-null further down.
                    if (text.length() != 0) {
                        fragment.timeSlot = binding.tvTimeSlot.getText().toString();
                        AppointmentUiData appointment = ((OnlineInPersonRescheduleArgs) fragment.args.getValue()).appointment;
                        // Element 0 of this list becomes the start time and element 1 the end
                        // time, each passed through b_2.n3; the list needs at least two entries,
                        // or get(1) throws.
                        List list = kotlin.text.b_2.d3(fragment.timeSlot, new String[]{"-"}, 0, 6);
                        fragment.startTime = kotlin.text.b_2.n3((String) list.get(0)).toString();
                        fragment.endTime = kotlin.text.b_2.n3((String) list.get(1)).toString();
                        List attachmentPaths = new ArrayList<>();
                        // With no new attachments, attachmentPaths stays an empty list rather than
                        // null.
                        if (!fragment.newAttachments.isEmpty()) {
                            ArrayList<Attachment> withPath = new ArrayList<>();
                            for (Attachment attachment : fragment.newAttachments) {
                                // New attachments with a null path are left out, so the path list
                                // can be shorter than newAttachments.
                                if (attachment.path != null) {
                                    withPath.add(attachment);
                                }
                            }
                            ArrayList<String> paths = new ArrayList<>(j_2.W1(withPath, 10));
                            for (Attachment attachment : withPath) {
                                String path = attachment.path;
                                // Cannot throw, since withPath only holds attachments whose path
                                // was non-null when filtered.
                                Objects.requireNonNull(path);
                                paths.add(path);
                            }
                            attachmentPaths = CollectionsKt___CollectionsKt.O2(paths);
                        }
                        // These fields are assigned on the appointment object taken from the args,
                        // and the same object is passed to the update.
                        appointment.date = fragment.appointmentDate;
                        appointment.startTime = fragment.startTime;
                        appointment.endTime = fragment.endTime;
                        appointment.attachmentPaths = attachmentPaths;
                        appointment.note = binding.etNote.getText().toString();
                        List attachmentIds = new ArrayList<>();
                        if (!fragment.existingAttachments.isEmpty()) {
                            ArrayList<Long> ids = new ArrayList<>(j_2.W1(fragment.existingAttachments, 10));
                            for (Attachment attachment : fragment.existingAttachments) {
                                Long id = attachment.id;
                                // A null id is sent as 0 rather than dropped, so the id list keeps
                                // one entry per existing attachment.
                                ids.add(Long.valueOf(id != null ? id.longValue() : 0L));
                            }
                            attachmentIds = CollectionsKt___CollectionsKt.O2(ids);
                        }
                        appointment.attachmentIds = attachmentIds;
                        TimeSlot selectedSlot = fragment.selectedTimeSlot;
                        Integer slotNumber = selectedSlot != null ? selectedSlot.slotNumber : null;
                        // Throws NullPointerException when selectedTimeSlot or its slotNumber is
                        // null, since the text check above does not cover it; the schedule id
                        // below is forced the same way.
                        Objects.requireNonNull(slotNumber);
                        appointment.slotNumber = slotNumber;
                        TimeSlot currentSlot = fragment.selectedTimeSlot;
                        Long scheduleId = currentSlot != null ? currentSlot.scheduleId : null;
                        Objects.requireNonNull(scheduleId);
                        appointment.scheduleId = scheduleId;
                        timber.log.Timber.d("Appointment Data %s",
                                appointment.date + " | " + fragment.startTime + " - " + fragment.endTime + " | " + appointment.title
                                + " | " + appointment.description + " | " + appointment.note + " " + appointment.attachmentPaths);
                        OnlineInPersonRescheduleViewModel model = fragment.getViewModel();
                        OnlineInPersonRescheduleFragment$setupListener$2$3 onSuccess = new OnlineInPersonRescheduleFragment$setupListener$2$3(fragment);
                        OnlineInPersonRescheduleFragment$setupListener$2$4 onError = new OnlineInPersonRescheduleFragment$setupListener$2$4(fragment);
                        // Launched in the ViewModel's scope, so the update is cancelled with the
                        // ViewModel; the outcome reaches the fragment only through the two
                        // callbacks.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new OnlineInPersonRescheduleViewModel$updateAppointment$1(appointment, model, onSuccess, onError, null));
                        return;
                    }
                    // Reached only when a date is set but tvTimeSlot is empty.
                    context = fragment.requireContext();
                    message = "Choose timeslot!";
                }
                // One toast call serves both failed checks, with context and message picked by
                // whichever branch failed.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                OnlineInPersonRescheduleFragment fragment = this.fragment;
                OnlineInPersonRescheduleBinding binding = this.binding;
                // The selection observer clears this list each time a valid date is picked.
                if (!fragment.availableTimeSlots.isEmpty()) {
                    DialogConfigs config = new DialogConfigs<>(fragment.availableTimeSlots, false, null, 0, 14, null);
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // its activity.
                    FragmentManager manager = fragment.getChildFragmentManager();
                    ListDialogHelper.showListDialog(manager, config,
                            new OnlineInPersonRescheduleFragment$setupListener$6$1(binding, fragment));
                } else {
                    // Reads the fragment's own binding field, not this listener's, and throws if
                    // it is null.
                    androidx.viewbinding.ViewBinding fragmentBinding = fragment.binding;
                    Objects.requireNonNull(fragmentBinding);
                    ConstraintLayout root = ((OnlineInPersonRescheduleBinding) fragmentBinding).rootView;
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    Snackbar snackbar = Snackbar.make(root, "No available timeslot!", 0);
                    snackbar.show();
                    snackbar.show();
                }
                return;
            }
        }
    }
}
