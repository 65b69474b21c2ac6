/*
 * Handles the clicks of the gift purchase screen, with the constructor's mode choosing the action.
 * Mode 0 goes back. Mode 1 logs a purchase event and opens a payment-method bottom sheet with
 * single selection, a fixed list of two methods and listeners for cancel, buy now and coupon
 * entry. Any other mode opens a sheet listing the facilities of the package passed in the
 * navigation arguments. Each click builds a new dialog, binding and adapter, so nothing is shared
 * between taps.
 */
package dev.quatavel.heal.features.home.belmedex.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velnorex.ActionClickListener;

import app.binding.BottomSheetPaymentMethodBinding;

import app.binding.MultiLayoutBinding2;

import app.core.ValueHolder;

import app.listdialog.DefaultSelectionPredicate;

import app.nav.home2.HomePurchaseGiftCouponListener;

import app.state.PositionKeyProvider;

import app.state.RecyclerDetailsLookup;

import appointment.LocalPaymentMethod;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;

import events.BuyPackage;

import kotlin.collections.CollectionsKt___CollectionsKt;

import tracking.AdapterConfig;
import tracking.ItemTracker;

import navigation.ondemand.DismissClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;

/**
 * Keeps only the host fragment and the mode; every value shown is read from the fragment at click
 * time.
 */
public final class PurchaseGiftClickListener implements View.OnClickListener {
	public final int mode;
	public final HomePurchaseGiftFragment fragment;

	public PurchaseGiftClickListener(HomePurchaseGiftFragment homePurchaseGiftFragment, int mode) {
		this.mode = mode;
		this.fragment = homePurchaseGiftFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		final int clickMode = this.mode;
		HomePurchaseGiftFragment homePurchaseGiftFragment = this.fragment;
		switch (clickMode) {
			case 0:
				int backDefaultId = HomePurchaseGiftFragment.DEFAULT_ID;
				Intrinsics.checkNotNullParameter(homePurchaseGiftFragment, "this$0");
				// Going back pops this destination without logging an event, unlike the purchase
				// branch.
				NavHostFragment.findNavController(homePurchaseGiftFragment).navigateUp();
				return;
			case 1:
				int purchaseDefaultId = HomePurchaseGiftFragment.DEFAULT_ID;
				Intrinsics.checkNotNullParameter(homePurchaseGiftFragment, "this$0");
				// The purchase event is logged before the sheet is built, so it is recorded even
				// if the user then cancels.
				homePurchaseGiftFragment.getPurchaseGiftViewModel().logEvent(new BuyPackage("purchase", null, null));
				Context dialogContext = homePurchaseGiftFragment.requireContext();
				BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(dialogContext, R.style.UpdateProfileBottomSheetStyle);
				final BottomSheetPaymentMethodBinding bottomSheetPaymentMethodBinding = BottomSheetPaymentMethodBinding.inflate(homePurchaseGiftFragment.getLayoutInflater());
				final Context listContext = homePurchaseGiftFragment.requireContext();
				bottomSheetPaymentMethodBinding.paymentMethodList.setLayoutManager(new LinearLayoutManager(listContext));
				// The adapter factory is given the fragment, and the same holder supplies the
				// adapter to setAdapter, the tracker assignment and submitList.
				final ValueHolder paymentMethodAdapter = kotlin.a_2.b(new HomePurchaseGiftFragment$showChoosePaymentMethodBottomSheet$paymentMethodAdapter$2(homePurchaseGiftFragment));
				bottomSheetPaymentMethodBinding.paymentMethodList.setAdapter((CommonBottomSheetAdapter) paymentMethodAdapter.getValue());
				// Single-choice selection for the payment method list
				RecyclerView paymentMethodList = bottomSheetPaymentMethodBinding.paymentMethodList;
				PositionKeyProvider keyProvider = new PositionKeyProvider(0);
				RecyclerDetailsLookup detailsLookup = new RecyclerDetailsLookup(paymentMethodList, 1);
				AdapterConfig.Default adapterConfig = new AdapterConfig.Default();
				// The builder takes the list, a key provider, a details lookup and a default
				// config; the predicate assigned next is set before build is called.
				ItemTracker.Builder trackerBuilder = new ItemTracker.Builder<>(paymentMethodList, keyProvider, detailsLookup, adapterConfig);
				trackerBuilder.predicate = new DefaultSelectionPredicate();
				ItemTracker itemTracker = trackerBuilder.build();
				CommonBottomSheetAdapter adapter = (CommonBottomSheetAdapter) paymentMethodAdapter.getValue();
				// The tracker is stored on the adapter before the list below is submitted. That
				// list holds exactly two fixed methods, each with an icon resource and one text
				// used for both string fields.
				adapter.selectionTracker = itemTracker;
				((CommonBottomSheetAdapter) paymentMethodAdapter.getValue()).submitList(CollectionsKt.listOf(new LocalPaymentMethod[]{new LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"), new LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")}));
				// Listeners are attached after show, which is fine because taps are handled on the
				// main thread only after this handler returns.
				bottomSheetDialog.setContentView(bottomSheetPaymentMethodBinding.rootView);
				bottomSheetDialog.show();
				// The buy-now listener gets the binding as well as the dialog, so it can read the
				// sheet's views when tapped; the cancel and coupon listeners get the dialog and
				// the fragment.
				bottomSheetPaymentMethodBinding.cancelButton.setOnClickListener(new HomePurchaseGiftCouponListener(homePurchaseGiftFragment, bottomSheetDialog, 1));
				bottomSheetPaymentMethodBinding.buyNowButton.setOnClickListener(new ActionClickListener(homePurchaseGiftFragment, bottomSheetPaymentMethodBinding, bottomSheetDialog, 4));
				bottomSheetPaymentMethodBinding.couponCodeCard.setOnClickListener(new HomePurchaseGiftCouponListener(bottomSheetDialog, homePurchaseGiftFragment));
				return;
			default:
				int facilityDefaultId = HomePurchaseGiftFragment.DEFAULT_ID;
				Intrinsics.checkNotNullParameter(homePurchaseGiftFragment, "this$0");
				// packageDetail comes from the navigation arguments, so this sheet does not wait
				// on any view model state.
				PackageDetail packageDetail = homePurchaseGiftFragment.getNavArgs().packageDetail;
				Context sheetContext = homePurchaseGiftFragment.requireContext();
				BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(sheetContext, R.style.UpdateProfileBottomSheetStyle);
				MultiLayoutBinding2 inflatePackageFacilitySheet = MultiLayoutBinding2.inflatePackageFacilitySheet(homePurchaseGiftFragment.getLayoutInflater());
				RecyclerView recyclerView = (RecyclerView) inflatePackageFacilitySheet.thirdView;
				Context facilityListContext = homePurchaseGiftFragment.requireContext();
				recyclerView.setLayoutManager(new LinearLayoutManager(facilityListContext));
				// This adapter factory is given the dialog as well as the fragment, while the
				// package detail screen's facility sheet uses a factory that takes no arguments.
				final ValueHolder itemAdapter = kotlin.a_2.b(new HomePurchaseGiftFragment$showAvailablePackageFacilityBottomSheet$itemAdapter$2(bottomSheetDialog2, homePurchaseGiftFragment));
				((RecyclerView) inflatePackageFacilitySheet.thirdView).setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
				((CommonBottomSheetAdapter) itemAdapter.getValue()).submitList(CollectionsKt___CollectionsKt.O2(packageDetail.facilityList));
				// The sheet's root view is set as the dialog content before show, and the close
				// icon is wired just after.
				bottomSheetDialog2.setContentView(inflatePackageFacilitySheet.asConstraintLayout());
				bottomSheetDialog2.show();
				((ImageView) inflatePackageFacilitySheet.secondView).setOnClickListener(new DismissClickListener(bottomSheetDialog2, 16));
				return;
		}
	}
}
