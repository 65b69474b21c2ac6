/*
 * Click handler for the gift purchase screen's coupon bottom sheet, with a type fixed at
 * construction choosing the behaviour. Type 0 and any unknown value build a package coupon query
 * from the fragment's package id, patient id, facility id and coupon code. They open the coupon
 * navigation graph with that query and then close the sheet. Type 1 posts a cancel event to the
 * shared view model before closing the sheet. Type 2, used by the two-argument constructor, closes
 * the sheet first and then either shows a double-discount warning or opens the coupon graph.
 */
package app.nav.home2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MultiLayoutBinding2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.coupon.model.CouponQuery;
import dev.quatavel.heal.features.home.belmedex.gift.HomePurchaseGiftFragment;

import events.BuyPackage;

import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

public final class HomePurchaseGiftCouponListener implements View.OnClickListener {
	public final BottomSheetDialog bottomSheet;
	public final HomePurchaseGiftFragment fragment;
	public final int type;
	public HomePurchaseGiftCouponListener(HomePurchaseGiftFragment fragment, BottomSheetDialog bottomSheet, int type)
	{
		this.type = type;
		this.fragment = fragment;
		this.bottomSheet = bottomSheet;
	}
	@Override
	public final void onClick(View view)
	{
		switch (type) {
		case 0: {
			HomePurchaseGiftFragment fragment = this.fragment;
			BottomSheetDialog bottomSheet = this.bottomSheet;
			int i = HomePurchaseGiftFragment.TAG;
			long packageId = fragment.getNavArgs().uiData.id;
			long patientId = fragment.patientId;
			long facilityId = fragment.facilityId;
			String couponCode = fragment.couponCode;
			// The query is tagged PACKAGE and leaves its second to fourth arguments null.
			// packageId and facilityId are boxed with Long.valueOf, while patientId is passed as a
			// primitive.
			CouponQuery query = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(packageId), patientId,
					Long.valueOf(facilityId), couponCode);
			// The query is stored under coupon_query_key, and whatever reads it must use the same
			// key.
			Bundle bundle = BundleKt.bundleOf(new Pair<>("coupon_query_key", query));
			NavHostFragment.findNavController(fragment).navigate(R.id.apply_coupon_nav_graph, bundle, null);
			// Here the sheet is dismissed after navigating, whereas type 2 dismisses it first.
			bottomSheet.dismiss();
			return;
		}
		case 1: {
			HomePurchaseGiftFragment fragment = this.fragment;
			BottomSheetDialog bottomSheet = this.bottomSheet;
			int i = HomePurchaseGiftFragment.TAG;
			// Sends a BuyPackage event whose only non-null argument is the string cancel.
			fragment.getSharedViewModel().onEvent(new BuyPackage(null, "cancel", null));
			bottomSheet.dismiss();
			return;
		}
		case 2: {
			BottomSheetDialog bottomSheet = this.bottomSheet;
			HomePurchaseGiftFragment fragment = this.fragment;
			int i = HomePurchaseGiftFragment.TAG;
			bottomSheet.dismiss();
			// A discount is already applied, so warn instead of opening the coupon screen
			if (fragment.getNavArgs().uiData.discount > 0) {
				MultiLayoutBinding2 binding = MultiLayoutBinding2.inflate(fragment.x());
				Context context = fragment.requireContext();
				ConstraintLayout root = binding.getRoot();
				d6.b_2 builder = BuilderHelpers.createDialogBuilder(root, "dialogView.root", context, R.style.AlertDialogStyle, root);
				builder.a.k = false;
				AlertDialog dialog = builder.a();
				Window window = dialog.getWindow();
				// The window may be null, so the custom background is applied only when one
				// exists.
				if (window != null) {
					window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
				}
				((TextView) binding.titleView).setText(fragment.requireContext().getString(R.string.lbl_warning));
				((TextView) binding.messageView).setText(fragment.requireContext().getString(R.string.lbl_warning_double_discount));
				((Button) binding.okButton).setOnClickListener(new DismissDialogListener(dialog, 21));
				// The title, message and button listener are all set before show, so the dialog
				// appears fully populated.
				dialog.show();
			} else {
				long packageId = fragment.getNavArgs().uiData.id;
				long patientId = fragment.patientId;
				String couponCode = fragment.couponCode;
				long facilityId = fragment.facilityId;
				CouponQuery query = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(packageId), patientId,
						Long.valueOf(facilityId), couponCode);
				Bundle bundle = BundleKt.bundleOf(new Pair<>("coupon_query_key", query));
				// Unlike type 0 and the default case, the sheet is not dismissed here because it
				// was already dismissed above.
				NavHostFragment.findNavController(fragment).navigate(R.id.apply_coupon_nav_graph, bundle, null);
			}
			return;
		}
		default: {
			HomePurchaseGiftFragment fragment = this.fragment;
			BottomSheetDialog bottomSheet = this.bottomSheet;
			int i = HomePurchaseGiftFragment.TAG;
			long packageId = fragment.getNavArgs().uiData.id;
			long patientId = fragment.patientId;
			long facilityId = fragment.facilityId;
			String couponCode = fragment.couponCode;
			CouponQuery query = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(packageId), patientId,
					Long.valueOf(facilityId), couponCode);
			Bundle bundle = BundleKt.bundleOf(new Pair<>("coupon_query_key", query));
			NavHostFragment.findNavController(fragment).navigate(R.id.apply_coupon_nav_graph, bundle, null);
			bottomSheet.dismiss();
			return;
		}
		}
	}
	public HomePurchaseGiftCouponListener(BottomSheetDialog bottomSheet, HomePurchaseGiftFragment fragment)
	{
		// This constructor always gives the type 2 behaviour, the discount-aware coupon path.
		this.type = 2;
		this.bottomSheet = bottomSheet;
		this.fragment = fragment;
	}
}
