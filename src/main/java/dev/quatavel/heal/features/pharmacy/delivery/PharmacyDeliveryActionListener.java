/*
 * Click handler shared by controls on the pharmacy delivery screen, with the action chosen by
 * type. Type 0 sends a confirm delivery event to the view model. It then starts a coroutine in the
 * fragment's lifecycle scope, passing the fragment and binding. Every other type opens a search
 * list dialog built from the fragment's region items, and the selection is handled with the
 * binding and fragment.
 */
package dev.quatavel.heal.features.pharmacy.delivery;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.PharmacyDeliveryBinding;


import dev.quatavel.heal.listdialog.ListDialogs;

import events.PharmacyOrderDelivery;

import java.util.ArrayList;

import kotlin.collections.ArraysKt___ArraysKt;

import app.listdialog.DialogConfigs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class PharmacyDeliveryActionListener implements View.OnClickListener {
    public final int type;
    public final PharmacyDeliveryFragment fragment;
    public final PharmacyDeliveryBinding binding;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PharmacyDeliveryFragment fragment = this.fragment;
                PharmacyDeliveryBinding binding = this.binding;
                fragment.getViewModel().sendEvent(new PharmacyOrderDelivery("confirm", null));
                // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PharmacyDeliveryFragment$setupListener$4$1(fragment, binding, null));
                return;
            }
            // Any type other than 0, not just 1, takes this branch.
            default: {
                PharmacyDeliveryFragment fragment = this.fragment;
                PharmacyDeliveryBinding binding = this.binding;
                String[] preference = fragment.regionItems;
                // A new empty list is passed with the region array to S2, and this list is what
                // the dialog receives.
                ArrayList<String> townshipItem = new ArrayList<>();
                ArraysKt___ArraysKt.S2(preference, townshipItem);
                String defaultSubtitle = "Search..";
                DialogConfigs dialogConfigs = new DialogConfigs(townshipItem, false, defaultSubtitle, 0, 8, null);
                FragmentManager fragmentManager = fragment.r();
                ListDialogs.showSearchListDialogWithoutCancel(fragmentManager, dialogConfigs, new PharmacyDeliveryFragment$setupListener$5$1(binding, fragment));
                return;
            }
        }
    }

    public PharmacyDeliveryActionListener(PharmacyDeliveryFragment fragment, PharmacyDeliveryBinding pharmacyDeliveryBinding, int i) {
        this.type = i;
        this.fragment = fragment;
        this.binding = pharmacyDeliveryBinding;
    }
}
