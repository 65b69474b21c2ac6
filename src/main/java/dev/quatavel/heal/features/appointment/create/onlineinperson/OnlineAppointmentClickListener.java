/*
 * Click handler for OnlineAppointmentFragment that chooses its behaviour from an action code given
 * at construction, so one class serves several views. Codes 0 and 4, and any value outside 0 to 5,
 * navigate with the fragment's NavController. Codes 1, 2 and 5 build and show a new bottom sheet
 * on every click. Code 3 opens a list dialog in the child fragment manager. The patient and
 * facility sheets give their trackers observers held by the fragment, so results reach the
 * fragment rather than this listener.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;
import app.binding.MultiLayoutBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType;
import dev.quatavel.heal.listdialog.ListDialogs;

import navigation.ondemand.DismissClickListener;

import app.ui.familymembers.FamilyMemberAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt___CollectionsKt;

import app.listdialog.DefaultSelectionPredicate;
import listdialog.ListDialogConfig;

import m1.f0_2;
import m1.g0_2;

import navigation.NavigationUtils;


import selection.ListItemDetailsLookup;
import selection.ListKeyProvider;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;

public final class OnlineAppointmentClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 goes back, 1 opens the patient sheet, 2 the attachment sheet,
     * 3 the appointment type list, 4 the terms screen, 5 the facility sheet. Any other value opens
     * the consent form.
     */
    public final int action;

    /**
     * Source of navigation, layout inflater, arguments, lists and observers for every branch.
     * Branches 1, 2 and 5 call requireContext, so the fragment must be attached when a click
     * arrives.
     */
    public final OnlineAppointmentFragment fragment;

    public OnlineAppointmentClickListener(OnlineAppointmentFragment onlineAppointmentFragment, int i_3) {
        this.action = i_3;
        this.fragment = onlineAppointmentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view_2) {
        switch (this.action) {
            case 0:
                {
                    OnlineAppointmentFragment fragment = this.fragment;
                    // The boolean result is ignored, so a click with nothing left to pop does
                    // nothing further.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return;
                }
            case 1:
                {
                    OnlineAppointmentFragment fragment = this.fragment;
                    Context context = fragment.requireContext();
                    // Each click builds a new dialog, binding, adapter and tracker; nothing is
                    // kept from earlier clicks.
                    BottomSheetDialog dialog = new BottomSheetDialog(context,
                            R.style.UpdateProfileBottomSheetStyle);
                    MultiLayoutBinding dialogBinding = MultiLayoutBinding.inflate(fragment.getLayoutInflater());
                    ((LinearLayout) dialogBinding.linearLayout).setVisibility(View.GONE);
                    RecyclerView rvItem = (RecyclerView) dialogBinding.rvItem;
                    Context layoutContext = fragment.requireContext();
                    rvItem.setLayoutManager(new LinearLayoutManager(layoutContext));
                    OnlineAppointmentFragment$showChoosePatientBottomSheetDialog$adapter$1 onPatientClick = new OnlineAppointmentFragment$showChoosePatientBottomSheetDialog$adapter$1(fragment);
                    new FamilyMemberAdapter(onPatientClick);
                    co.c itemAdapter = kotlin.a_2.b(new OnlineAppointmentFragment$showChoosePatientBottomSheetDialog$itemAdapter$2(fragment));
                    rvItem.setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
                    ListKeyProvider keyProvider = new ListKeyProvider(0);
                    ListItemDetailsLookup detailsLookup = new ListItemDetailsLookup(rvItem, 1);
                    g0_2.a_2 storageStrategy = new g0_2.a_2();
                    // The builder takes the RecyclerView the adapter was just set on, the key
                    // provider, the details lookup and the storage object. The predicate is
                    // assigned to field f before a() builds the tracker.
                    f0_2.a_2 trackerBuilder = new f0_2.a_2<>(rvItem, keyProvider, detailsLookup, storageStrategy);
                    trackerBuilder.f = new DefaultSelectionPredicate();
                    f0_2 tracker = trackerBuilder.a();
                    // The tracker gets the fragment's patientSelectionObserver. It is then stored
                    // on the adapter before the patient list is submitted.
                    tracker.i(fragment.patientSelectionObserver);
                    CommonBottomSheetAdapter adapter = (CommonBottomSheetAdapter) itemAdapter.getValue();
                    adapter.selectionTracker = tracker;
                    ((CommonBottomSheetAdapter) itemAdapter.getValue()).submitList(fragment.patients);
                    dialog.setContentView(dialogBinding.getRoot());
                    // Tapping outside closes the sheet. After show, the cancel button is given a
                    // DismissClickListener with code 2.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    ((Button) dialogBinding.btnCancel).setOnClickListener(new DismissClickListener(dialog, 2));
                    return;
                }
            case 2:
                {
                    OnlineAppointmentFragment fragment = this.fragment;
                    Context context = fragment.requireContext();
                    BottomSheetDialog dialog = new BottomSheetDialog(context,
                            R.style.UpdateProfileBottomSheetStyle);
                    DialogBinding dialogBinding = DialogBinding.inflate(fragment.getLayoutInflater());
                    dialog.setContentView(dialogBinding.getRoot());
                    // The first option gets AttachmentSourceClickListener code 0 and the second
                    // code 1, each passed the dialog as well as the fragment. Cancel uses
                    // DismissClickListener code 3.
                    dialog.show();
                    ((RelativeLayout) dialogBinding.firstOptionLayout).setOnClickListener(new AttachmentSourceClickListener(fragment, dialog, 0));
                    ((RelativeLayout) dialogBinding.secondOptionLayout).setOnClickListener(new AttachmentSourceClickListener(fragment, dialog, 1));
                    ((Button) dialogBinding.btnCancel).setOnClickListener(new DismissClickListener(dialog, 3));
                    return;
                }
            case 3:
                {
                    OnlineAppointmentFragment fragment = this.fragment;
                    // The appointment type comes from the fragment's navigation arguments, and its
                    // name is logged before the choices are built.
                    DoctorAppointmentType appointmentType = fragment.getArgs().appointmentType;
                    timber.log.Timber.d("Doctor appointment type %s", appointmentType.name());
                    // The ordinal picks the choices: 0 gives [Online], 1 gives [In-person], 2
                    // gives [Online, In-person]. Any other ordinal gives an empty list, and the
                    // dialog is still shown with it.
                    int ordinal = appointmentType.ordinal();
                    ArrayList list = ordinal != 0
                            ? ordinal != 1
                            ? ordinal != 2 ? new ArrayList<>() : CollectionsKt.arrayListOf(new String[]{"Online", "In-person"})
                            : CollectionsKt.arrayListOf(new String[]{"In-person"}) : CollectionsKt.arrayListOf(new String[]{"Online"});
                    ListDialogConfig config = new ListDialogConfig<>(list, false, null, 0, 14, null);
                    FragmentManager manager = fragment.getChildFragmentManager();
                    // The callback is built with the fragment, so the chosen entry is handled
                    // there and not in this listener.
                    ListDialogs.show(manager, config, new OnlineAppointmentFragment$setupListener$6$1(fragment));
                    return;
                }
            case 4:
                {
                    OnlineAppointmentFragment fragment = this.fragment;
                    // Opens terms and conditions through NavigationUtils with a null arguments
                    // bundle.
                    NavigationUtils.navigate(NavHostFragment.findNavController(fragment), R.id.action_onlineAppointmentFragment_to_termsAndConditionsFragment2, null);
                    return;
                }
            case 5:
                {
                    OnlineAppointmentFragment fragment = this.fragment;
                    Context context = fragment.requireContext();
                    BottomSheetDialog dialog = new BottomSheetDialog(context,
                            R.style.UpdateProfileBottomSheetStyle);
                    // Inflated without a parent; the two required child views are then checked by
                    // hand before use.
                    View root = fragment.getLayoutInflater().inflate(R.layout.bottom_sheet_facility, null, false);
                    // missingId is updated before each lookup so the error names the first absent
                    // view. A null cancel button reports btn_cancel, and a null list reports
                    // rv_item.
                    int missingId = R.id.btn_cancel;
                    View btnCancel = (Button) l7.a_2.w(root, R.id.btn_cancel);
                    if (btnCancel != null) {
                        missingId = R.id.rv_item;
                        RecyclerView rvItem = (RecyclerView) l7.a_2.w(root, R.id.rv_item);
                        if (rvItem != null) {
                            // The root is cast to LinearLayout and becomes the sheet content; any
                            // other root type would throw ClassCastException here.
                            LinearLayout layout = (LinearLayout) root;
                            Context layoutContext = fragment.requireContext();
                            rvItem.setLayoutManager(new LinearLayoutManager(layoutContext));
                            co.c itemAdapter = kotlin.a_2.b(new OnlineAppointmentFragment$showChooseFacilityBottomSheetDialog$itemAdapter$2(fragment));
                            rvItem.setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
                            ListKeyProvider keyProvider = new ListKeyProvider(0);
                            ListItemDetailsLookup detailsLookup = new ListItemDetailsLookup(rvItem, 1);
                            g0_2.a_2 storageStrategy = new g0_2.a_2();
                            f0_2.a_2 trackerBuilder = new f0_2.a_2<>(rvItem, keyProvider, detailsLookup, storageStrategy);
                            trackerBuilder.f = new DefaultSelectionPredicate();
                            f0_2 tracker = trackerBuilder.a();
                            // Mirrors the patient sheet in code 1, but with the fragment's
                            // facilitySelectionObserver.
                            tracker.i(fragment.facilitySelectionObserver);
                            CommonBottomSheetAdapter adapter = (CommonBottomSheetAdapter) itemAdapter.getValue();
                            adapter.selectionTracker = tracker;
                            ((CommonBottomSheetAdapter) itemAdapter.getValue())
                                    .submitList(CollectionsKt___CollectionsKt.O2(fragment.facilities));
                            dialog.setContentView(layout);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                            btnCancel.setOnClickListener(new DismissClickListener(dialog, 4));
                            return;
                        }
                    }
                    // Reached only when a lookup returned null. getResourceName turns missingId
                    // into its resource name for the exception message.
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            default:
                {
                    OnlineAppointmentFragment fragment = this.fragment;
                    // Default branch for any action other than 0 to 5. It opens the consent form
                    // through NavigationUtils with no arguments.
                    NavigationUtils.navigate(NavHostFragment.findNavController(fragment), R.id.action_onlineAppointmentFragment_to_consentFormFragment2, null);
                    return;
                }
        }
    }
}
