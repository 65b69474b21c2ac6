/*
 * Handles clicks on two controls of the online appointment screen, chosen by the action code given
 * at construction. Action 0 checks that a time slot was picked and copies the form's view texts
 * into fields on the shared fragment. It then builds an OnlineInPersonAppointmentUiData and
 * navigates to the appointment payment screen with the package data from the nav args. Any other
 * action opens a list dialog of the fragment's attachmentItems time slots, or, when that list is
 * empty, an alert saying no slot is available. Action 0 needs doctorDetail, selectedFacility and
 * selectedTimeSlot to be set beforehand. Otherwise its checkNotNull calls throw
 * NullPointerException.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import appointment.Timeslot2;

import app.binding.AccountDialogBinding;
import app.binding.FragmentOnlineAppointmentBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.appointment.model.Attachment;
import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.domain.profile.model.Facility;
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData;
import dev.quatavel.heal.listdialog.SearchListDialogFragment;

import app.appointment.navigation.ActionToAppointmentPayment;

import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;

import kotlin.collections.CollectionsKt___CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineInPersonClickListener implements View.OnClickListener {
    /**
     * Action 0 is the confirm-and-continue path; every other value opens the time slot picker.
     */
    public final int action;
    public final OnlineAppointmentFragment fragment;
    public final FragmentOnlineAppointmentBinding binding;

    public OnlineInPersonClickListener(OnlineAppointmentFragment onlineAppointmentFragment, FragmentOnlineAppointmentBinding fragmentOnlineAppointmentBinding, int i) {
        this.action = i;
        this.fragment = onlineAppointmentFragment;
        this.binding = fragmentOnlineAppointmentBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OnlineAppointmentFragment this_run = this.fragment;
                FragmentOnlineAppointmentBinding this_setupListener = this.binding;
                int i = OnlineAppointmentFragment.requestCode;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                Intrinsics.checkNotNullParameter(this_setupListener, "$this_setupListener");
                // This is copied before the validation below, so the field changes even when the
                // click is rejected.
                this_run.facilityName = this_run.selectedTimeSlotLabel;
                // An empty time slot text shows a short message and returns without touching any
                // other field or navigating.
                if (!(this_setupListener.timeSlotView.getText().length() != 0)) {
                    ra.a_2.W0(this_run.requireContext(), "Choose timeslot!");
                    return;
                }
                this_run.reason = this_setupListener.timeSlotView.getText().toString();
                this_run.selectedDate = this_setupListener.dateView.getText().toString();
                DoctorDetail doctorDetail = this_run.doctorDetail;
                if (doctorDetail != null) {
                    // Without doctor detail, typeText keeps whatever value it held before.
                    this_run.typeText = doctorDetail.specialityId;
                }
                this_run.feeText = this_setupListener.typeView.getText().toString();
                List attachmentStringList = new ArrayList();
                // Attachments without a filePath are dropped before mapping to path strings. For
                // example, three attachments with one null path yield two strings. With no
                // attachments, the list stays a new empty ArrayList.
                if (!this_run.attachments.isEmpty()) {
                    ArrayList arrayList = this_run.attachments;
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((Attachment) next).filePath != null) {
                            arrayList2.add(next);
                        }
                    }
                    ArrayList arrayList3 = new ArrayList(do_.j_2.W1(arrayList2, 10));
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        String str2 = ((Attachment) it2.next()).filePath;
                        Intrinsics.checkNotNull(str2);
                        arrayList3.add(str2);
                    }
                    attachmentStringList = CollectionsKt___CollectionsKt.O2(arrayList3);
                }
                String str3 = this_run.doctorName;
                String str4 = this_run.patientName;
                String str5 = this_run.patientHrn;
                String str6 = this_run.reason;
                String str7 = this_run.typeText;
                DoctorDetail doctorDetail2 = this_run.doctorDetail;
                // The UI data needs a non-null doctor and facility; a null here throws
                // NullPointerException before any navigation.
                Intrinsics.checkNotNull(doctorDetail2);
                Facility facility = this_run.selectedFacility;
                Intrinsics.checkNotNull(facility);
                String str8 = this_run.selectedDate;
                String str9 = this_run.facilityName;
                String timeSlotText = this_run.timeSlotText;
                String patientText = this_run.patientText;
                // The type view's text is run through NavHelper.getAsOnlineOrInPerson before being
                // passed on.
                String str10 = dev.quatavel.heal.helper.NavHelper.getAsOnlineOrInPerson(this_run.feeText);
                ArrayList deletedAttachmentId = this_run.deletedAttachmentIds;
                Timeslot2 timeslot2 = this_run.selectedTimeSlot;
                // Slot number and slot time both come from selectedTimeSlot. If no slot object was
                // stored, the checkNotNull below throws, even though the text check above passed.
                Integer num = timeslot2 == null ? null : timeslot2.slotNumber;
                Intrinsics.checkNotNull(num);
                int intValue = num.intValue();
                Timeslot2 timeslot22 = this_run.selectedTimeSlot;
                Long l = timeslot22 == null ? null : timeslot22.slotTime;
                Intrinsics.checkNotNull(l);
                long longValue = l.longValue();
                // Arguments are positional, so their order must match the constructor. The two
                // empty strings, the fixed problem label, the deleted ids, the slot number and
                // time, and the trailing null/false values sit in fixed slots.
                OnlineInPersonAppointmentUiData uiData = new OnlineInPersonAppointmentUiData(str3, str4, str5, str7, doctorDetail2, facility, str6, timeSlotText, patientText, str10, str8, str9, attachmentStringList, "", "Online/Inperson's health problem", "", deletedAttachmentId, intValue, longValue, null, null, false, null);
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("appointment");
                logger.d("appointment uiData: %s", uiData.toString());
                MyPackageUiData myPackageUiData = this_run.getNavArgs().myPackageUiData;
                ActionToAppointmentPayment navDirections = new ActionToAppointmentPayment(myPackageUiData, uiData);
                // The payment screen receives both the package data and the appointment UI data in
                // one action.
                NavHostFragment.findNavController(this_run).navigate(navDirections);
                return;
            default:
                OnlineAppointmentFragment this_run2 = this.fragment;
                FragmentOnlineAppointmentBinding this_setupListener2 = this.binding;
                int i2 = OnlineAppointmentFragment.requestCode;
                Intrinsics.checkNotNullParameter(this_run2, "this$0");
                Intrinsics.checkNotNullParameter(this_setupListener2, "$this_setupListener");
                // attachmentItems holds Timeslot2 entries, so an empty list means the last fetch
                // returned no slots or the list was cleared by a date change.
                if (!this_run2.attachmentItems.isEmpty()) {
                    final ArrayList<Timeslot2> list = this_run2.attachmentItems;
                    FragmentManager manager = this_run2.r();
                    Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                    final OnlineAppointmentFragment$setupListener$9$1 positionListener = new OnlineAppointmentFragment$setupListener$9$1(this_run2);
                    final OnlineAppointmentFragment$setupListener$9$2 onSearchListListener = new OnlineAppointmentFragment$setupListener$9$2(this_run2, this_setupListener2);
                    Intrinsics.checkNotNullParameter(list, "list");
                    if (!list.isEmpty()) {
                        // The dialog reads its slots and options from this Bundle: the
                        // Serializable "list", search turned off, and style 0.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", list);
                        bundle.putBoolean("search", false);
                        bundle.putInt("style", 0);
                        SearchListDialogFragment searchListDialogFragment = new SearchListDialogFragment(onSearchListListener, positionListener);
                        searchListDialogFragment.s0(bundle);
                        searchListDialogFragment.D0(manager, "Search List Dialog");
                        return;
                    }
                    return;
                }
                // With no slots, an alert with the no-timeslot message and an OK button is shown
                // instead of the picker.
                AccountDialogBinding dialogBinding = AccountDialogBinding.inflate(this_run2.x());
                dialogBinding.messageText.setText(this_run2.D(R.string.lbl_no_available_timeslot));
                dialogBinding.actionButton.setText(this_run2.D(R.string.lbl_ok));
                ConstraintLayout constraintLayout = dialogBinding.getRootLayout();
                d6.b_2 builder = BuilderHelpers.createDialogBuilder(constraintLayout, "dialogView.root", this_run2.requireContext(), R.style.AlertDialogStyle, constraintLayout);
                builder.a.k = false;
                final androidx.appcompat.app.d_2 dialog = builder.a();
                Window window = dialog.getWindow();
                // getWindow() can return null, so the rounded background is applied only when a
                // window exists.
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                }
                // The OK button closes this alert through DismissDialogListener.
                dialogBinding.actionButton.setOnClickListener(new DismissDialogListener(dialog, 7));
                dialog.show();
                return;
        }
    }
}
