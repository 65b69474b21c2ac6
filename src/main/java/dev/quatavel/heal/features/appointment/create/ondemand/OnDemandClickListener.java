/*
 * A click handler for the on-demand booking screen, where type selects the action. The actions
 * are: leave the screen, continue to timeslot choice, choose a patient, choose an image source, or
 * navigate to the terms, to the ActionOnDemandToNorneVia destination, or to the consent form.
 * Every case reads its state from the one fragment passed in and acts on it.
 */
package dev.quatavel.heal.features.appointment.create.ondemand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.AppointmentBooking;

import appointment.Timeslot2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;

import databinding.ChooseImageSheetBinding;
import databinding.ChoosePatientSheetBinding;
import app.binding.DialogBinding;

import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType;
import dev.quatavel.heal.listdialog.SearchListDialogFragment;

import dialog.AlertDialogBuilder;

import app.ui.familymembers.FamilyMemberAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt___CollectionsKt;


import navigation.ondemand.ActionOnDemandToNorneVia;
import navigation.ondemand.DismissClickListener;
import navigation.ondemand.LongCallbackAdapter;

import app.listdialog.DefaultSelectionPredicate;

import selection.SelectionTracker;
import selection.StorageStrategy;

import app.state.PositionKeyProvider;
import app.state.RecyclerDetailsLookup;
import androidx.navigation.fragment.NavHostFragment;

public final class OnDemandClickListener implements View.OnClickListener {
    public final int type;
    public final OnDemandFragment fragment;

    public OnDemandClickListener(OnDemandFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Both the single and the multiple shared selections are cleared before the back
                // stack is popped, so nothing picked here stays in the shared view model.
                fragment.getSharedViewModel().selectedItem = null;
                fragment.getSharedViewModel().selectedItems.clear();
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 1: {
                // When timeslots exist, a "continue" event is logged and the user picks a slot
                // from a list dialog. When there are none, a "cancel" event is logged and a
                // blocking message dialog is shown instead.
                if (!fragment.timeslots.isEmpty()) {
                    fragment.getViewModel().logEvent(new AppointmentBooking(null, null, "continue", null, null));
                    ArrayList<Timeslot2> list = fragment.timeslots;
                    FragmentManager manager = fragment.getChildFragmentManager();
                    OnDemandFragment$setUpListener$5$1 onCancel = OnDemandFragment$setUpListener$5$1.INSTANCE;
                    OnDemandFragment$setUpListener$5$2 onSelected = new OnDemandFragment$setUpListener$5$2(fragment);
                    if (!list.isEmpty()) {
                        Bundle bundle = new Bundle();
                        // The timeslot list goes into the arguments as a Serializable, with search
                        // turned off and style 0. The dialog's selection and cancel handlers come
                        // through its constructor.
                        bundle.putSerializable("list", list);
                        bundle.putBoolean("search", false);
                        bundle.putInt("style", 0);
                        SearchListDialogFragment searchDialog = new SearchListDialogFragment<>(onSelected, onCancel);
                        searchDialog.s0(bundle);
                        searchDialog.D0(manager, "Search List Dialog");
                    }
                } else {
                    fragment.getViewModel().logEvent(new AppointmentBooking(null, null, "cancel", null, null));
                    DialogBinding dialogBinding = DialogBinding.inflate(fragment.getLayoutInflater());
                    dialogBinding.tvMessage.setText(fragment.D(R.string.lbl_no_available_timeslot));
                    dialogBinding.btnOk.setText(fragment.D(R.string.lbl_ok));
                    Context context = fragment.requireContext();
                    ConstraintLayout root = dialogBinding.getRoot();
                    AlertDialogBuilder builder = BuilderHelpers.createDialogBuilder(root, "dialogView.root", context,
                            R.style.AlertDialogStyle, root);
                    // The dialog is not cancelable, so back presses and outside taps do not close
                    // it. Only the OK button, wired below, dismisses it.
                    builder.params.cancelable = false;
                    AlertDialog alertDialog = builder.create();
                    Window window = alertDialog.getWindow();
                    // getWindow can return null, so the background drawable is applied only when a
                    // window exists.
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    dialogBinding.btnOk.setOnClickListener(new DismissDialogListener(alertDialog, 4));
                    alertDialog.show();
                }
                return;
            }
            case 2: {
                Context context = fragment.requireContext();
                BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                ChoosePatientSheetBinding dialogBinding = ChoosePatientSheetBinding.inflate(fragment.getLayoutInflater());
                RecyclerView rvItem = (RecyclerView) dialogBinding.rvItem;
                rvItem.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                OnDemandFragment$showChoosePatientBottomSheetDialog$adapter$1 onItemSelected =
                        new OnDemandFragment$showChoosePatientBottomSheetDialog$adapter$1(fragment);
                FamilyMemberAdapter adapter = new FamilyMemberAdapter(onItemSelected);
                rvItem.setAdapter(adapter);
                // The patient sheet tracks selection with Long keys and a Long storage strategy.
                // The tracker built here is stored on the adapter, and an observer is added to it
                // right after build.
                PositionKeyProvider keyProvider = new PositionKeyProvider(0);
                RecyclerDetailsLookup detailsLookup = new RecyclerDetailsLookup(rvItem, 0);
                StorageStrategy.LongStorageStrategy storageStrategy = new StorageStrategy.LongStorageStrategy();
                SelectionTracker.Builder builder = new SelectionTracker.Builder<>(rvItem, keyProvider, detailsLookup, storageStrategy);
                builder.selectionPredicate = new DefaultSelectionPredicate();
                (adapter.tracker = builder.build()).addObserver(new LongCallbackAdapter());
                adapter.submitList(CollectionsKt___CollectionsKt.e2(fragment.familyMembers));
                dialog.setContentView(dialogBinding.getRoot());
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                ((Button) dialogBinding.btnCancel).setOnClickListener(new DismissClickListener(dialog, 1));
                return;
            }
            case 3: {
                Context context = fragment.requireContext();
                BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                ChooseImageSheetBinding sheetBinding = ChooseImageSheetBinding.inflate(fragment.getLayoutInflater());
                dialog.setContentView(sheetBinding.getRoot());
                dialog.show();
                ((RelativeLayout) sheetBinding.layoutCamera).setOnClickListener(new OnDemandPhotoClickListener(fragment, dialog, 0));
                ((RelativeLayout) sheetBinding.layoutGallery).setOnClickListener(new OnDemandPhotoClickListener(fragment, dialog, 1));
                ((Button) sheetBinding.btnCancel).setOnClickListener(new DismissClickListener(dialog, 0));
                return;
            }
            case 4: {
                Bundle bundle = new Bundle();
                // An empty bundle is passed, so the terms destination gets no arguments.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_onDemandFragment_to_termsAndConditionsFragment3, bundle, null);
                return;
            }
            case 5: {
                // The on-demand type this screen was opened with is passed on as the argument of
                // the next destination.
                OnDemandType onDemandType = fragment.getArgs().onDemandType;
                ActionOnDemandToNorneVia directions = new ActionOnDemandToNorneVia(onDemandType);
                NavHostFragment.findNavController(fragment).navigate(directions);
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                NavHostFragment.findNavController(fragment).navigate(R.id.action_onDemandFragment_to_consentFormFragment5, bundle, null);
                return;
            }
        }
    }
}
