package dev.quatavel.heal.features.belmedex.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velnorex.ActionClickListener;
import app.binding.BottomSheetPaymentMethodBinding;
import app.binding.MultiLayoutBinding2;
import app.core.ValueHolder;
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

import m1.f0_2;
import m1.g0_2;

import navigation.ondemand.DismissClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.collections.CollectionsKt___CollectionsKt;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;

/**
 * One click handler shared by several views of PackageFacilityFragment. The action code given at
 * construction picks what a click does, so each code must match the view it is attached to.
 */
public final class PackageFacilityClickListener implements View.OnClickListener {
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
         int paymentMode = PackageFacilityFragment.DEFAULT_PAYMENT_MODE;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         NavHostFragment.findNavController(fragment).popBackStack();
         return;
      }
      // The purchase event is tracked before the sheet is built, so the tap is recorded whatever
      // the user then picks.
      case 1: {
         PackageFacilityFragment fragment = this.fragment;
         int paymentMode = PackageFacilityFragment.DEFAULT_PAYMENT_MODE;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getViewModel().trackEvent(new BuyPackage("purchase", null, null));
         BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(), R.style.UpdateProfileBottomSheetStyle);
         BottomSheetPaymentMethodBinding bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(fragment.x());
         bottomSheetBinding.rvPaymentMethod.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
         // getValue() is read several times below. Each read must yield the adapter that was set
         // on the RecyclerView, or the tracker and the list would go to a different instance.
         ValueHolder paymentMethodAdapter = kotlin.a_2.b(new PackageFacilityFragment$showChoosePaymentMethodBottomSheet$paymentMethodAdapter$2(fragment));
         bottomSheetBinding.rvPaymentMethod.setAdapter((CommonBottomSheetAdapter) paymentMethodAdapter.getValue());
         RecyclerView recyclerView = bottomSheetBinding.rvPaymentMethod;
         PositionKeyProvider keyProvider = new PositionKeyProvider(0);
         Intrinsics.checkNotNullExpressionValue(recyclerView, "bottomSheetBinding.rvPaymentMethod");
         RecyclerDetailsLookup detailsLookup = new RecyclerDetailsLookup(recyclerView, 1);
         g0_2.a_2 storage = new g0_2.a_2();
         // The tracker is built on the RecyclerView only after its adapter is set. It is handed to
         // the adapter before submitList, so rows bound from the list already see it.
         f0_2.a_2 trackerBuilder = new f0_2.a_2<>(recyclerView, keyProvider, detailsLookup, storage);
         trackerBuilder.f = new DefaultSelectionPredicate();
         f0_2 selectionTracker = trackerBuilder.a();
         CommonBottomSheetAdapter adapter = (CommonBottomSheetAdapter) paymentMethodAdapter.getValue();
         Objects.requireNonNull(adapter);
         adapter.selectionTracker = selectionTracker;
         ((CommonBottomSheetAdapter) paymentMethodAdapter.getValue()).submitList(CollectionsKt.listOf(new LocalPaymentMethod[]{new LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"), new LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")}));
         dialog.setContentView(bottomSheetBinding.root);
         dialog.show();
         // The listeners hold this dialog so they can dismiss it. They are set after show(), which
         // is fine because no click can arrive before the sheet is visible.
         bottomSheetBinding.cancelButton.setOnClickListener(new CouponOptionClickListener(fragment, dialog, 1));
         bottomSheetBinding.buyNowButton.setOnClickListener(new ActionClickListener(fragment, bottomSheetBinding, dialog, 11));
         bottomSheetBinding.couponCodeCard.setOnClickListener(new CouponOptionClickListener(dialog, fragment));
         return;
      }
      default: {
         PackageFacilityFragment fragment = this.fragment;
         int paymentMode = PackageFacilityFragment.DEFAULT_PAYMENT_MODE;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The list comes from the navigation arguments, so it reflects the package as it was
         // passed in, not a fresh load.
         PackageDetail packageFacility = fragment.getNavArgs().packageDetail;
         BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(), R.style.UpdateProfileBottomSheetStyle);
         MultiLayoutBinding2 bottomSheetBinding = MultiLayoutBinding2.inflate(fragment.x());
         ((RecyclerView) bottomSheetBinding.thirdView).setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
         ValueHolder itemAdapter = kotlin.a_2.b(new PackageFacilityFragment$showAvailablePackageFacilityBottomSheet$itemAdapter$2(dialog, fragment));
         ((RecyclerView) bottomSheetBinding.thirdView).setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
         ((CommonBottomSheetAdapter) itemAdapter.getValue()).submitList(CollectionsKt___CollectionsKt.O2(packageFacility.facilityList));
         dialog.setContentView(bottomSheetBinding.asConstraintLayout());
         dialog.show();
         ((ImageView) bottomSheetBinding.secondView).setOnClickListener(new DismissClickListener(dialog, 21));
         return;
      }
      }
   }
}
