/*
 * Handles three kinds of click on the package facility screen, with the branch fixed by the action
 * code given at construction. Code 0 pops the navigation back stack. Code 1 records a purchase
 * event and opens a payment-method bottom sheet: it sets up a selection tracker over two fixed
 * methods and hands the cancel, buy-now and coupon buttons to further listeners that share the
 * same dialog. Any other code opens a bottom sheet listing the facilities from the fragment's
 * navigation arguments. The only state is the two final fields, and the fragment must still be
 * attached when a click arrives.
 */
package dev.quatavel.heal.features.belmedex.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velnorex.ActionClickListener;
import app.binding.BottomSheetPaymentMethodBinding;
import app.binding.MultiLayoutBinding2;
import kotlin.Lazy;
import app.listdialog.DefaultSelectionPredicate;
import app.navigation.CouponOptionClickListener;
import app.state.PositionKeyProvider;
import app.state.RecyclerDetailsLookup;

import appointment.LocalPaymentMethod;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;

import events.BuyPackage;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;

import navigation.ondemand.DismissClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;


import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;

public final class PackageFacilityClickListener implements View.OnClickListener {
   /**
    * The constructor's caller chooses this value: 0 and 1 have their own branches, and every other
    * value, for example 2, opens the facility sheet.
    */
   public final int action;
   public final PackageFacilityFragment fragment;

   public PackageFacilityClickListener(PackageFacilityFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // 0: navigate back, 1: choose a payment method, otherwise: list the package facilities
      switch(this.action) {
      case 0: {
         PackageFacilityFragment fragment = this.fragment;
         // Throws NullPointerException when the listener was built with a null fragment, before
         // any navigation is attempted.
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         NavHostFragment.findNavController(fragment).popBackStack();
         return;
      }
      case 1: {
         PackageFacilityFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getViewModel().trackEvent(new BuyPackage("purchase", null, null));
         // requireContext throws IllegalStateException if the fragment is detached, so a click
         // that arrives after detach fails here and no sheet is shown.
         BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(), R.style.UpdateProfileBottomSheetStyle);
         BottomSheetPaymentMethodBinding bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(fragment.getLayoutInflater());
         bottomSheetBinding.paymentMethodList.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
         // The adapter is created on the first getValue call just below, and each later getValue
         // returns that same instance. This is why the tracker and the submitted list reach the
         // adapter the RecyclerView displays.
         Lazy paymentMethodAdapter = kotlin.LazyKt.lazy(new PaymentMethodAdapterInitializer(fragment));
         bottomSheetBinding.paymentMethodList.setAdapter((CommonBottomSheetAdapter) paymentMethodAdapter.getValue());
         RecyclerView recyclerView = bottomSheetBinding.paymentMethodList;
         // Keys are Long values, matching the long storage strategy. The builder is given the
         // RecyclerView only after its adapter has been set, and the tracker is named
         // "selection-1".
         PositionKeyProvider keyProvider = new PositionKeyProvider(0);
         Intrinsics.checkNotNullExpressionValue(recyclerView, "bottomSheetBinding.rvPaymentMethod");
         RecyclerDetailsLookup detailsLookup = new RecyclerDetailsLookup(recyclerView, 1);
         StorageStrategy<Long> storage = StorageStrategy.createLongStorage();
         SelectionTracker.Builder<Long> trackerBuilder = new SelectionTracker.Builder<>("selection-1", recyclerView, keyProvider, detailsLookup, storage);
         trackerBuilder.withSelectionPredicate(new DefaultSelectionPredicate());
         SelectionTracker<Long> selectionTracker = trackerBuilder.build();
         CommonBottomSheetAdapter adapter = (CommonBottomSheetAdapter) paymentMethodAdapter.getValue();
         Objects.requireNonNull(adapter);
         // The tracker is stored on the adapter before the list is submitted, so it is already in
         // place when the two payment rows arrive.
         adapter.selectionTracker = selectionTracker;
         ((CommonBottomSheetAdapter) paymentMethodAdapter.getValue()).submitList(CollectionsKt.listOf(new LocalPaymentMethod[]{new LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"), new LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")}));
         // The content is set only once the list and tracker are ready. The button listeners below
         // are attached after show and use this same dialog instance.
         dialog.setContentView(bottomSheetBinding.getRoot());
         dialog.show();
         bottomSheetBinding.cancelButton.setOnClickListener(new CouponOptionClickListener(fragment, dialog, 1));
         // Buy now gets the binding as well as the dialog, which gives its listener access to the
         // sheet's views, including the payment list.
         bottomSheetBinding.buyNowButton.setOnClickListener(new ActionClickListener(fragment, bottomSheetBinding, dialog, 11));
         bottomSheetBinding.couponCodeCard.setOnClickListener(new CouponOptionClickListener(dialog, fragment));
         return;
      }
      default: {
         PackageFacilityFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The facility list comes from the navigation arguments. It is copied with toList before
         // submission, so the adapter holds its own list instead of the package's.
         PackageDetail packageFacility = fragment.getNavArgs().uiData;
         BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(), R.style.UpdateProfileBottomSheetStyle);
         MultiLayoutBinding2 bottomSheetBinding = MultiLayoutBinding2.inflatePackageFacilitySheet(fragment.getLayoutInflater());
         ((RecyclerView) bottomSheetBinding.thirdView).setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
         Lazy itemAdapter = kotlin.LazyKt.lazy(new FacilityAdapterInitializer(dialog, fragment));
         ((RecyclerView) bottomSheetBinding.thirdView).setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
         ((CommonBottomSheetAdapter) itemAdapter.getValue()).submitList(CollectionsKt.toList(packageFacility.getFacilityList()));
         dialog.setContentView(bottomSheetBinding.asConstraintLayout());
         dialog.show();
         ((ImageView) bottomSheetBinding.secondView).setOnClickListener(new DismissClickListener(dialog, 21));
         return;
      }
      }
   }
}
