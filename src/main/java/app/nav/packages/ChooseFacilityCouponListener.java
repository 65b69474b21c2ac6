/*
 * Handles clicks on the facility-choosing screen's coupon and cancel controls, with one class
 * serving several buttons through its type value. The coupon branches build a PACKAGE CouponQuery
 * from the fragment's package id, userId, selected facility id and facility name. They store it in
 * a Bundle under coupon_query_key and navigate to the apply-coupon graph. Type 1 instead records a
 * cancel event through the view model and closes the sheet. Type 2 closes the sheet first, then
 * shows a warning dialog instead of navigating when the package has a positive discount
 * percentage.
 */
package app.nav.packages;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MultiLayoutBinding2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.coupon.model.CouponQuery;
import dev.quatavel.heal.features.home.belmedex.ChooseFacilityFragment;

import android.app.Dialog;

import events.BuyPackage;

import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

public final class ChooseFacilityCouponListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and any value other than 1 or 2 navigate to coupons, 1
     * cancels, and 2 checks the discount first.
     */
    public final int type;
    public final BottomSheetDialog bottomSheetDialog;
    public final ChooseFacilityFragment fragment;

    public ChooseFacilityCouponListener(ChooseFacilityFragment fragment, BottomSheetDialog bottomSheetDialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ChooseFacilityFragment fragment = this.fragment;
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                // Both captured references must be non-null; the checks fail before any navigation
                // starts.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                long id = fragment.getArgs().uiData.getId();
                long packageId = fragment.userId;
                long facilityId = fragment.selectedFacilityId;
                String facilityName = fragment.facilityName;
                // Every value is read from the fragment at click time, so the query reflects
                // whichever facility is selected when the button is pressed. The arguments are
                // positional, so reordering them changes what the coupon screen receives.
                CouponQuery couponQuery = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(id), packageId, Long.valueOf(facilityId), facilityName);
                // The query is the only argument handed to the apply-coupon graph.
                Bundle bundleOf = BundleKt.bundleOf(new Pair("coupon_query_key", couponQuery));
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.apply_coupon_nav_graph, bundleOf, null);
                // The sheet is dismissed only after navigate returns.
                bottomSheetDialog.dismiss();
                break;
            }
            case 1: {
                ChooseFacilityFragment fragment = this.fragment;
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // Only records a cancel event, with the other two event fields null; no navigation
                // happens.
                fragment.getViewModel()
                        .trackBuyPackage(new BuyPackage(null, "cancel", null));
                bottomSheetDialog.dismiss();
                break;
            }
            case 2: {
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                ChooseFacilityFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The sheet is closed first, so it is already gone whether the warning dialog or
                // the coupon screen follows.
                bottomSheetDialog.dismiss();
                // Any discountPercentage above zero, for example 10, shows the warning dialog
                // instead of opening coupons. A value of 0 or below falls through to the
                // navigation branch.
                if (fragment.getArgs().uiData.getDiscountPercentage() > 0) {
                    MultiLayoutBinding2 binding = MultiLayoutBinding2.inflateWarningDialog(fragment.getLayoutInflater());
                    Context context = fragment.requireContext();
                    ConstraintLayout view = binding.asConstraintLayout();
                    MaterialAlertDialogBuilder dialog = BuilderHelpers.createDialogBuilder(
                            view,
                            "dialogView.root",
                            context,
                            R.style.AlertDialogStyle,
                            view
                    );
                    // Not cancelable, so back presses and outside taps leave it open; the listener
                    // on the first button is wired as the way out.
                    dialog.setCancelable(false);
                    AlertDialog alertDialog = dialog.create();
                    Window window = alertDialog.getWindow();
                    // The window is nullable, so the custom background is applied only when a
                    // window exists.
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    ((TextView) binding.fourthView).setText(fragment.requireContext().getString(R.string.lbl_warning));
                    ((TextView) binding.thirdView).setText(fragment.requireContext().getString(R.string.lbl_warning_double_discount));
                    ((Button) binding.firstView).setOnClickListener(
                            new DismissDialogListener(alertDialog, 19)
                    );
                    alertDialog.show();
                } else {
                    // Builds the same query as the other branches. The sheet was already dismissed
                    // above, so nothing follows navigate here.
                    long id = fragment.getArgs().uiData.getId();
                    long packageId = fragment.userId;
                    String facilityName = fragment.facilityName;
                    long facilityId = fragment.selectedFacilityId;
                    CouponQuery couponQuery = new CouponQuery(
                            "PACKAGE",
                            null,
                            null,
                            null,
                            Long.valueOf(id),
                            packageId,
                            Long.valueOf(facilityId),
                            facilityName
                    );
                    Bundle bundleOf = BundleKt.bundleOf(new Pair("coupon_query_key", couponQuery));
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.apply_coupon_nav_graph, bundleOf, null);
                }
                break;
            }
            default: {
                // Same steps as type 0: navigate with the coupon query, then dismiss the sheet.
                ChooseFacilityFragment fragment = this.fragment;
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                long id = fragment.getArgs().uiData.getId();
                long packageId = fragment.userId;
                long facilityId = fragment.selectedFacilityId;
                String facilityName = fragment.facilityName;
                CouponQuery couponQuery = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(id), packageId, Long.valueOf(facilityId), facilityName);
                Bundle bundleOf = BundleKt.bundleOf(new Pair("coupon_query_key", couponQuery));
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.apply_coupon_nav_graph, bundleOf, null);
                bottomSheetDialog.dismiss();
                break;
            }
        }
    }

    /**
     * Always builds the discount-checking type 2 listener. Its argument order differs from the
     * three-argument constructor.
     */
    public ChooseFacilityCouponListener(BottomSheetDialog bottomSheetDialog, ChooseFacilityFragment fragment) {
        this.type = 2;
        this.bottomSheetDialog = bottomSheetDialog;
        this.fragment = fragment;
    }
}
