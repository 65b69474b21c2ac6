/*
 * Click handler for the pharmacy delivery fragment's controls, with the action chosen by the type
 * fixed at construction. Types 0 and 2 record a cancel and leave the screen. Type 1 shows a dialog
 * with the patient's name and medicines. Type 3 opens a township search dialog, and type 4 goes to
 * terms and conditions. Every other value, including 5 and negatives, goes to the consent form.
 * Navigation always goes through the nav controller found for the fragment.
 */
package dev.quatavel.heal.features.pharmacy.delivery;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.pharmacy.ui.SelectedPharmacyAdapter;

import app.binding.MultiDialogBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.pharmacy.model.Medicine;
import dev.quatavel.heal.listdialog.ListDialogs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import events.PharmacyOrderDelivery;

import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import app.listdialog.DialogConfigs;


import base.BaseViewHolder;
import androidx.navigation.fragment.NavHostFragment;

public final class PharmacyDeliveryClickListener implements View.OnClickListener {
    public final int type;
    public final PharmacyDeliveryFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PharmacyDeliveryFragment fragment = this.fragment;
                // Types 0 and 2 behave the same way. The cancel event is sent before popBackStack() is called
                // on the nav controller, while the view model is still reachable.
                fragment.getViewModel().trackPharmacyOrderDelivery(new PharmacyOrderDelivery("cancel", null));
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 1: {
                PharmacyDeliveryFragment fragment = this.fragment;
                MultiDialogBinding dialogView = MultiDialogBinding.inflatePharmacyList(fragment.getLayoutInflater());
                // The patient name and the medicine list both come from getArgs().uiData, so the
                // dialog shows what was passed to this screen.
                dialogView.primaryText.setText(fragment.getArgs().uiData.getPatientName());
                ((RecyclerView) dialogView.extraView).setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                ListAdapter<Medicine, BaseViewHolder<Medicine>> selectedPharmacyAdapter = new SelectedPharmacyAdapter();
                ((RecyclerView) dialogView.extraView).setAdapter(selectedPharmacyAdapter);
                // submitList diffs the new list against the current one off the main thread before
                // showing it; a null list clears the adapter.
                selectedPharmacyAdapter.submitList(fragment.getArgs().uiData.getMedicineList());
                Context context = fragment.requireContext();
                ConstraintLayout root = dialogView.getRootLayout();
                MaterialAlertDialogBuilder builder = BuilderHelpers.createDialogBuilder(root, "dialogView.root", context, R.style.AlertDialogStyle, root);
                builder.setCancelable(false);
                AlertDialog medicineDialog = builder.create();
                Window window = medicineDialog.getWindow();
                // getWindow can return null, so the background drawable is applied only when a
                // window exists.
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                }
                // On a platform Dialog, setCanceledOnTouchOutside(true) also turns cancelable back
                // on. The dialog can therefore be closed by an outside tap or back press despite
                // the builder's setCancelable(false).
                medicineDialog.setCanceledOnTouchOutside(true);
                medicineDialog.show();
                ((ImageView) dialogView.actionView).setOnClickListener(new DismissDialogListener(medicineDialog, 24));
                return;
            }
            case 2: {
                PharmacyDeliveryFragment fragment = this.fragment;
                fragment.getViewModel().trackPharmacyOrderDelivery(new PharmacyOrderDelivery("cancel", null));
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 3: {
                PharmacyDeliveryFragment fragment = this.fragment;
                // The township array is passed to ArraysKt.toCollection with a fresh, empty list, and that list is
                // what the search dialog receives.
                String[] townshipNames = fragment.getTownshipNames();
                ArrayList<String> townshipItem = new ArrayList<>();
                ArraysKt.toCollection(townshipNames, townshipItem);
                String defaultSubtitle = "Search..";
                DialogConfigs dialogConfigs = new DialogConfigs(townshipItem, false, defaultSubtitle, 0);
                // The child fragment manager makes the search dialog a child of this fragment,
                // tying it to the fragment's lifecycle rather than the activity's.
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                ListDialogs.showSearchListDialogWithoutCancel(fragmentManager, dialogConfigs, new TownshipSelectedListener(fragment));
                return;
            }
            case 4: {
                PharmacyDeliveryFragment fragment = this.fragment;
                // The action id is resolved from the delivery screen's navigation graph, and no
                // arguments (null) are passed.
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_pharmacyDeliveryFragment_to_termsAndConditionsFragment, null);
                return;
            }
            default: {
                PharmacyDeliveryFragment fragment = this.fragment;
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_pharmacyDeliveryFragment_to_consentFormFragment, null);
                return;
            }
        }
    }

    public PharmacyDeliveryClickListener(PharmacyDeliveryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
