/*
 * Handles three kinds of click on the gift-package purchase screen with one listener class,
 * picking the branch from the integer mode given at construction. Mode 0 pops the navigation back
 * stack. Mode 1 logs a purchase event and opens a bottom sheet that lists two local payment
 * methods; an object built from that list's RecyclerView is stored in the adapter's
 * selectionTracker field. Any other mode opens a bottom sheet that lists the facilities of the
 * package in the fragment's arguments. Each sheet passes its dialog and the fragment on to further
 * click listeners, which handle its buttons.
 */
package dev.quatavel.heal.features.belmedex.detail.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.BuyPackage;

import app.binding.BottomSheetPaymentMethodBinding;
import app.binding.MultiLayoutBinding2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;

import navigation.ondemand.DismissClickListener;

import app.nav.gift.GiftPackageDialogClickListener;

import kotlin.collections.CollectionsKt___CollectionsKt;

import app.velnorex.ActionClickListener;

import m1.f0_2;
import m1.g0_2;

import appointment.LocalPaymentMethod;


import app.listdialog.DefaultSelectionPredicate;

import app.state.PositionKeyProvider;
import app.state.RecyclerDetailsLookup;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;

/**
 * One instance serves one button. mode is final, so the same fragment can own several instances
 * that differ only in mode.
 */
public final class PurchaseGiftPackageClickListener implements View.OnClickListener {
    public final int mode;
    public final PurchaseGiftPackageFragment fragment;

    public PurchaseGiftPackageClickListener(PurchaseGiftPackageFragment purchaseGiftPackageFragment, int i) {
        this.mode = i;
        this.fragment = purchaseGiftPackageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                {
                    // Leave the screen
                    PurchaseGiftPackageFragment fragment = this.fragment;
                    // Returns to the previous destination; whether anything was actually popped is
                    // not checked.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return;
                }
            case 1:
                {
                    // Let the user choose a payment method in a bottom sheet
                    PurchaseGiftPackageFragment fragment = this.fragment;
                    // The event is logged as soon as the sheet opens, before any method is chosen
                    // or confirmed.
                    fragment.getViewModel().logEvent(new BuyPackage("purchase", null, null));
                    Context context = fragment.requireContext();
                    BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                    BottomSheetPaymentMethodBinding bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(fragment.getLayoutInflater());
                    RecyclerView rvPaymentMethod = bottomSheetBinding.rvPaymentMethod;
                    Context layoutContext = fragment.requireContext();
                    // A RecyclerView lays out nothing without a layout manager, so one is set
                    // before the adapter and its items.
                    rvPaymentMethod.setLayoutManager(new LinearLayoutManager(layoutContext));
                    co.c paymentMethodAdapter = kotlin.a_2.b(new PurchaseGiftPackageFragment$showChoosePaymentMethodBottomSheet$paymentMethodAdapter$2(fragment));
                    bottomSheetBinding.rvPaymentMethod.setAdapter((CommonBottomSheetAdapter) paymentMethodAdapter.getValue());
                    RecyclerView recyclerView = bottomSheetBinding.rvPaymentMethod;
                    // These pieces are built around the same RecyclerView that already holds the
                    // adapter, so they are assembled only after setAdapter.
                    PositionKeyProvider keyProvider = new PositionKeyProvider(0);
                    RecyclerDetailsLookup detailsLookup = new RecyclerDetailsLookup(recyclerView, 1);
                    g0_2.a_2 storageStrategy = new g0_2.a_2();
                    f0_2.a_2 trackerBuilder = new f0_2.a_2<>(recyclerView, keyProvider, detailsLookup, storageStrategy);
                    trackerBuilder.f = new DefaultSelectionPredicate();
                    f0_2 tracker = trackerBuilder.a();
                    CommonBottomSheetAdapter adapter = (CommonBottomSheetAdapter) paymentMethodAdapter.getValue();
                    // The built object is stored on the adapter before the list of methods is
                    // handed to it.
                    adapter.selectionTracker = tracker;
                    ((CommonBottomSheetAdapter) paymentMethodAdapter.getValue())
                            .B(CollectionsKt.listOf(new LocalPaymentMethod[]{new LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                            new LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")}));
                    // The content view is set before show, so the sheet opens with the list
                    // already filled.
                    dialog.setContentView(bottomSheetBinding.root);
                    dialog.show();
                    // Button listeners are attached after show. Cancel uses the three-argument
                    // GiftPackageDialogClickListener constructor, close uses the two-argument one
                    // with the dialog first, and confirm also receives the binding, giving it
                    // access to the sheet's views.
                    bottomSheetBinding.btnCancel.setOnClickListener(new GiftPackageDialogClickListener(fragment, dialog, 1));
                    bottomSheetBinding.btnConfirm.setOnClickListener(new ActionClickListener(fragment, bottomSheetBinding, dialog, 13));
                    bottomSheetBinding.ivClose.setOnClickListener(new GiftPackageDialogClickListener(dialog, fragment));
                    return;
                }
            default:
                {
                    // Show the facilities included in the package in a bottom sheet
                    PurchaseGiftPackageFragment fragment = this.fragment;
                    // The package detail is read from the arguments at click time, and its
                    // facilities list becomes the sheet's items.
                    PackageDetail packageDetail = fragment.getArgs().packageDetail;
                    Context context = fragment.requireContext();
                    BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                    MultiLayoutBinding2 bottomSheetBinding = MultiLayoutBinding2.inflate(fragment.getLayoutInflater());
                    // The binding's fields are cast to RecyclerView and ImageView, so a layout
                    // that changes those view types fails here with a ClassCastException at
                    // runtime.
                    RecyclerView rvItems = (RecyclerView) bottomSheetBinding.recyclerView;
                    Context layoutContext = fragment.requireContext();
                    rvItems.setLayoutManager(new LinearLayoutManager(layoutContext));
                    // Unlike the payment sheet's factory, this adapter's factory also receives the
                    // dialog.
                    co.c itemAdapter = kotlin.a_2.b(new PurchaseGiftPackageFragment$showAvailablePackageFacilityBottomSheet$itemAdapter$2(dialog,
                            fragment));
                    ((RecyclerView) bottomSheetBinding.recyclerView)
                            .setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
                    ((CommonBottomSheetAdapter) itemAdapter.getValue())
                            .B(CollectionsKt___CollectionsKt.O2(packageDetail.facilities));
                    dialog.setContentView(bottomSheetBinding.getRootView());
                    // After show, the close icon gets a listener built with this dialog.
                    dialog.show();
                    ((ImageView) bottomSheetBinding.ivClose).setOnClickListener(new DismissClickListener(dialog, 24));
                    return;
                }
        }
    }
}
