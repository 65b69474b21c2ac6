/*
 * Handles the choose-facility screen's clicks, with one listener class serving three buttons
 * picked by the integer passed at construction. Type 0 pops the fragment's navigation back stack.
 * Type 1 records a purchase event and opens a payment-method bottom sheet: a selectable list of
 * two methods, plus coupon, confirm and cancel buttons. Any other type opens a bottom sheet
 * listing the facilities of the package taken from the fragment's navigation arguments. Both
 * sheets are built anew on every click from the fragment's inflater and requireContext, so a click
 * that arrives while the fragment is detached throws.
 */
package dev.quatavel.heal.features.home.belmedex;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velnorex.ActionClickListener;
import app.binding.BottomSheetPaymentMethodBinding;
import app.binding.MultiLayoutBinding2;
import events.BuyPackage;
import app.listdialog.DefaultSelectionPredicate;
import app.nav.packages.ChooseFacilityCouponListener;
import navigation.ondemand.DismissClickListener;
import app.state.PositionKeyProvider;
import app.state.RecyclerDetailsLookup;

import appointment.LocalPaymentMethod;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt___CollectionsKt;

import m1.f0_2;
import m1.g0_2;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;

public final class ChooseFacilityBottomSheetClickListener implements View.OnClickListener {
    // Selects which button's handler runs.
    public final int type;
    /**
     * The screen whose navigation controller, view model, arguments and layout inflater the
     * branches use.
     */
    public final ChooseFacilityFragment fragment;

    /**
     * Stores the screen and the branch selector; any value other than 0 or 1 falls to the
     * facility-list branch.
     */
    public ChooseFacilityBottomSheetClickListener(ChooseFacilityFragment chooseFacilityFragment, int i) {
        this.type = i;
        this.fragment = chooseFacilityFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so no branch runs into the next.
        switch (this.type) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            case 1:
                {
                    // The purchase event is logged before the sheet is built, with the action
                    // string "purchase" and two null values.
                    this.fragment.getViewModel().trackEvent(new BuyPackage("purchase", null, null));
                    Context context = this.fragment.requireContext();
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                    BottomSheetPaymentMethodBinding bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(this.fragment.getLayoutInflater());
                    RecyclerView rvPaymentMethod = bottomSheetBinding.rvPaymentMethod;
                    Context layoutContext = this.fragment.requireContext();
                    rvPaymentMethod.setLayoutManager(new LinearLayoutManager(layoutContext));
                    // Kotlin's lazy hands back the same instance on every getValue call. The
                    // adapter set on the list, the one given the tracker and the one given the
                    // payment methods are therefore one object.
                    Lazy paymentMethodAdapter = LazyKt.lazy(new ChooseFacilityFragment$showChoosePaymentMethodBottomSheet$paymentMethodAdapter$2(this.fragment));
                    bottomSheetBinding.rvPaymentMethod.setAdapter((CommonBottomSheetAdapter) paymentMethodAdapter.getValue());
                    RecyclerView recyclerView = bottomSheetBinding.rvPaymentMethod;
                    // A selection tracker for the payment list is assembled from a position key
                    // provider, a details lookup bound to this same RecyclerView, and a storage
                    // object. The builder's f field is set to a DefaultSelectionPredicate before
                    // a() builds the tracker.
                    PositionKeyProvider keyProvider = new PositionKeyProvider(0);
                    RecyclerDetailsLookup detailsLookup = new RecyclerDetailsLookup(recyclerView, 1);
                    g0_2.a_2 storageStrategy = new g0_2.a_2();
                    f0_2.a_2 trackerBuilder = new f0_2.a_2<>(recyclerView, keyProvider, detailsLookup, storageStrategy);
                    trackerBuilder.f = new DefaultSelectionPredicate();
                    f0_2 tracker = trackerBuilder.a();
                    CommonBottomSheetAdapter adapter = (CommonBottomSheetAdapter) paymentMethodAdapter.getValue();
                    // The tracker is handed to the shared adapter before the list is submitted.
                    // The list holds exactly two entries, in fixed order, and each entry uses the
                    // same string for both of its text values.
                    adapter.tracker = tracker;
                    ((CommonBottomSheetAdapter) paymentMethodAdapter.getValue())
                            .submitList(CollectionsKt.listOf(new LocalPaymentMethod[]{new LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                            new LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")}));
                    // Content is set only after the list, adapter and tracker are in place, and
                    // then the sheet is shown.
                    bottomSheetDialog.setContentView(bottomSheetBinding.root);
                    bottomSheetDialog.show();
                    // The button listeners are attached after show(). The coupon and cancel
                    // buttons share one listener class, built through different constructors.
                    // Confirm's listener also receives the binding, besides the fragment and
                    // dialog.
                    bottomSheetBinding.btnApplyCoupon.setOnClickListener(new ChooseFacilityCouponListener(this.fragment, bottomSheetDialog, 1));
                    bottomSheetBinding.btnConfirm.setOnClickListener(new ActionClickListener(this.fragment, bottomSheetBinding, bottomSheetDialog, 2));
                    bottomSheetBinding.btnCancel.setOnClickListener(new ChooseFacilityCouponListener(bottomSheetDialog, this.fragment));
                    return;
                }
            default:
                {
                    // Default branch: the package passed in the fragment's navigation arguments
                    // supplies the facilities shown in the sheet.
                    PackageDetail packageDetail = this.fragment.getArgs().packageDetail;
                    Context context = this.fragment.requireContext();
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                    MultiLayoutBinding2 bottomSheetBinding = MultiLayoutBinding2.inflate(this.fragment.getLayoutInflater());
                    // The binding's fields are cast to RecyclerView here and to ImageView below,
                    // so a layout with other view types at those fields makes the cast throw.
                    RecyclerView recyclerView = (RecyclerView) bottomSheetBinding.recyclerView;
                    Context layoutContext = this.fragment.requireContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
                    // The item adapter's initializer receives this dialog as well as the fragment.
                    // The list submitted to the adapter is the package's facilities passed through
                    // O2.
                    Lazy itemAdapter = LazyKt.lazy(new ChooseFacilityFragment$showAvailablePackageFacilityBottomSheet$itemAdapter$2(bottomSheetDialog,
                            this.fragment));
                    ((RecyclerView) bottomSheetBinding.recyclerView)
                            .setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
                    ((CommonBottomSheetAdapter) itemAdapter.getValue())
                            .submitList(CollectionsKt___CollectionsKt.O2(packageDetail.facilities));
                    bottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
                    // After show(), the close button gets a DismissClickListener for this dialog,
                    // built with selector 12.
                    bottomSheetDialog.show();
                    ((ImageView) bottomSheetBinding.closeButton).setOnClickListener(new DismissClickListener(bottomSheetDialog, 12));
                    return;
                }
        }
    }
}
