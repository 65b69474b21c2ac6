/*
 * Handles clicks on the gift-package purchase bottom sheet, choosing a behaviour from the action
 * code fixed at construction. Code 0 and any unlisted code build a package CouponQuery from the
 * fragment's nav args and its patientId, selectedFacilityId and facilityName, open the
 * apply-coupon graph, then dismiss the sheet. Code 1 sends a BuyPackage "cancel" event to the
 * fragment's purchase view model and dismisses. Code 2 dismisses first, then shows a
 * non-cancelable warning when the package already carries a discount, or otherwise opens the same
 * coupon graph. The fragment fields read here must hold their current values before the click
 * arrives.
 */
package app.nav.gift;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import alertdialog.AlertDialogBuilder;

import app.binding.MultiLayoutBinding2;
import app.di2.BuilderHelpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dialog.Dialog2;
import dev.quatavel.heal.domain.coupon.model.CouponQuery;
import dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageFragment;

import events.BuyPackage;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


import profile2.DialogDismissListener;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

public final class GiftPackageDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0, 1 and 2 have their own cases, and every other value runs
     * the default case, which behaves like 0.
     */
    public final int action;
    public final BottomSheetDialog bottomSheetDialog;
    public final PurchaseGiftPackageFragment fragment;

    /**
     * Stores the fragment and sheet without checks; a null is only caught when onClick runs its
     * parameter checks.
     */
    public GiftPackageDialogClickListener(PurchaseGiftPackageFragment purchaseGiftPackageFragment, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.fragment = purchaseGiftPackageFragment;
        this.bottomSheetDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PurchaseGiftPackageFragment fragment = this.fragment;
                Dialog2 bottomSheetDialog = this.bottomSheetDialog;
                int state = PurchaseGiftPackageFragment.DEFAULT_STATE;
                // Fails fast if the fragment or sheet reference is null, before any navigation or
                // dismissal happens.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                long packageId = fragment.getNavArgs().packageDetail.id;
                long patientId = fragment.patientId;
                String facilityName = fragment.facilityName;
                long facilityId = fragment.selectedFacilityId;
                // The query type is the literal "PACKAGE". The three middle slots stay null, and
                // only package id, patient id, facility id and facility name are filled, with the
                // two ids boxed to Long.
                CouponQuery couponQuery = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(packageId), patientId, Long.valueOf(facilityId), facilityName);
                // The coupon destination gets the query as the only bundle entry, keyed
                // "coupon_query_key".
                Bundle bundle = BundleKt.bundleOf(new Pair<>("coupon_query_key", couponQuery));
                // Navigation happens while the sheet is still showing. The sheet is closed only
                // after navigate returns, so a throw from navigate leaves it open.
                NavHostFragment.findNavController(fragment).navigate(R.id.apply_coupon_nav_graph, bundle, null);
                bottomSheetDialog.dismiss();
                return;
            case 1:
                PurchaseGiftPackageFragment fragment2 = this.fragment;
                Dialog2 bottomSheetDialog2 = this.bottomSheetDialog;
                int state2 = PurchaseGiftPackageFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bottomSheetDialog");
                // Only the status string "cancel" is set on the event; the other two arguments are
                // null.
                fragment2.getPurchaseViewModel().onEvent(new BuyPackage(null, "cancel", null));
                bottomSheetDialog2.dismiss();
                return;
            case 2:
                Dialog2 bottomSheetDialog3 = this.bottomSheetDialog;
                PurchaseGiftPackageFragment fragment3 = this.fragment;
                int state3 = PurchaseGiftPackageFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(bottomSheetDialog3, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Dismissing before the discount check means the sheet closes whichever of the two
                // paths below runs.
                bottomSheetDialog3.dismiss();
                // An already discounted package shows a warning instead of the coupon screen.
                if (fragment3.getNavArgs().packageDetail.discountPercentage > 0) {
                    MultiLayoutBinding2 warningDialog = MultiLayoutBinding2.inflateWarningDialog(fragment3.getLayoutInflater());
                    Context context = fragment3.requireContext();
                    ConstraintLayout root = warningDialog.asConstraintLayout();
                    AlertDialogBuilder builder = BuilderHelpers.createDialogBuilder(root, "dialogView.root", context, R.style.AlertDialogStyle, root);
                    // Not cancelable, so back press and outside taps do not close the warning;
                    // only the button listener does.
                    builder.params.cancelable = false;
                    AlertDialog alertDialog = builder.create();
                    // getWindow can return null, in which case the dialog keeps its default
                    // background.
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    ((TextView) warningDialog.fourthView).setText(fragment3.requireContext().getString(R.string.lbl_warning));
                    ((TextView) warningDialog.thirdView).setText(fragment3.requireContext().getString(R.string.lbl_warning_double_discount));
                    ((Button) warningDialog.firstView).setOnClickListener(new DialogDismissListener(alertDialog, 7));
                    alertDialog.show();
                    return;
                }
                // Reached only when discountPercentage is zero or below, for example 0; a value
                // such as 15 has already returned above after showing the warning.
                long packageId2 = fragment3.getNavArgs().packageDetail.id;
                long patientId2 = fragment3.patientId;
                String facilityName2 = fragment3.facilityName;
                long facilityId2 = fragment3.selectedFacilityId;
                CouponQuery couponQuery2 = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(packageId2), patientId2, Long.valueOf(facilityId2), facilityName2);
                Bundle bundle2 = BundleKt.bundleOf(new Pair<>("coupon_query_key", couponQuery2));
                NavHostFragment.findNavController(fragment3).navigate(R.id.apply_coupon_nav_graph, bundle2, null);
                // No dismiss here, because the sheet was already dismissed at the start of this
                // case.
                return;
            // Same steps as case 0, reading facility id before facility name. Any action outside 0
            // to 2, such as 5, lands here.
            default:
                PurchaseGiftPackageFragment fragment4 = this.fragment;
                Dialog2 bottomSheetDialog4 = this.bottomSheetDialog;
                int state4 = PurchaseGiftPackageFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog4, "$bottomSheetDialog");
                long packageId3 = fragment4.getNavArgs().packageDetail.id;
                long patientId3 = fragment4.patientId;
                long facilityId3 = fragment4.selectedFacilityId;
                String facilityName3 = fragment4.facilityName;
                CouponQuery couponQuery3 = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(packageId3), patientId3, Long.valueOf(facilityId3), facilityName3);
                Bundle bundle3 = BundleKt.bundleOf(new Pair<>("coupon_query_key", couponQuery3));
                NavHostFragment.findNavController(fragment4).navigate(R.id.apply_coupon_nav_graph, bundle3, null);
                bottomSheetDialog4.dismiss();
                return;
        }
    }

    /**
     * This second constructor takes the sheet first and always fixes the action to 2, the
     * discount-checking path.
     */
    public GiftPackageDialogClickListener(BottomSheetDialog bottomSheetDialog, PurchaseGiftPackageFragment fragment) {
        this.action = 2;
        this.bottomSheetDialog = bottomSheetDialog;
        this.fragment = fragment;
    }
}
