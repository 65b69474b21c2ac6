/*
 * Handles the two clicks on the pharmacy pickup screen, with type choosing between them. Type 0
 * confirms the pickup: it records a "confirm" tracking event, builds a PharmacyPickupQuery, and
 * starts the create request in the ViewModel's coroutine scope. Any other type opens a searchable
 * list of facility names whose selection callback gets the binding and the fragment.
 */
package dev.quatavel.heal.features.pharmacy.pickup;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.DetailScreenBinding;

import dev.quatavel.heal.listdialog.ListDialogs;

import app.listdialog.DialogConfigs;

import java.util.ArrayList;

import kotlin.collections.ArraysKt___ArraysKt;


import app.query.PharmacyPickupQuery;

import events.PharmacyOrderPickUp;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PharmacyPickupClickListener implements View.OnClickListener {

    /**
     * 0 is the confirm action; any other value opens the facility picker.
     */
    public final int type;

    public final PharmacyPickupFragment fragment;

    public final DetailScreenBinding binding;

    public PharmacyPickupClickListener(PharmacyPickupFragment pickupFragment, DetailScreenBinding detailScreenBinding, int type) {
        this.type = type;
        this.fragment = pickupFragment;
        this.binding = detailScreenBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                PharmacyPickupFragment pickupFragment = this.fragment;
                DetailScreenBinding screenBinding = this.binding;
                int i = PharmacyPickupFragment.DEFAULT_INDEX;
                pickupFragment.getViewModel().trackPharmacyOrderPickUp(new PharmacyOrderPickUp("confirm", null));
                // The query takes the pharmacy id from the nav args as a string, the fragment's
                // selectedFacilityId, and whatever subtitleView shows at click time.
                PharmacyPickupQuery query = new PharmacyPickupQuery(String.valueOf(pickupFragment.getNavArgs().pickup.getPharmacyId()), pickupFragment.selectedFacilityId, screenBinding.subtitleView.getText().toString());
                PharmacyPickupViewModel viewModel = pickupFragment.getViewModel();
                viewModel.isLoading.k(Boolean.TRUE);
                // Launching in viewModelScope ties the request to the ViewModel, so clearing the
                // ViewModel cancels it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PharmacyPickupViewModel$createDeliveredPharmacy$1(viewModel, query, null));
                return;
            }
            default: {
                PharmacyPickupFragment pickupFragment = this.fragment;
                DetailScreenBinding screenBinding = this.binding;
                int i = PharmacyPickupFragment.DEFAULT_INDEX;
                String[] facilityNames = pickupFragment.facilityNames;
                ArrayList arrayList = new ArrayList<>();
                ArraysKt___ArraysKt.S2(facilityNames, arrayList);
                // The dialog lists the names from facilityNames as they stand on each click, using
                // "Search.." as the search hint.
                DialogConfigs dialogConfigs = new DialogConfigs<>(arrayList, false, "Search..", 0, 8, null);
                FragmentManager manager = pickupFragment.getChildFragmentManager();
                // Uses the child FragmentManager, so the dialog belongs to this fragment.
                ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new PharmacyPickupFragment$setupListener$5$1(screenBinding, pickupFragment));
                return;
            }
        }
    }
}
