/*
 * Handles taps on the coupon and cancel choices of a bottom sheet shown by
 * PackageFacilityFragment, with the integer mode picking the action. Coupon choices build a
 * CouponQuery of kind "PACKAGE" from the nav-args id, packageId, selectedFacilityId and
 * facilityName. They put it in a Bundle under "coupon_query_key" and navigate to the apply-coupon
 * graph. The cancel choice logs a BuyPackage cancel event. The two-argument constructor fixes mode
 * 2, which first checks for an existing discount and may show a warning instead of navigating.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.binding.MultiLayoutBinding2;
import app.di2.BuilderHelpers;
import app.signup.listeners.DismissDialogClickListener;
import events.BuyPackage;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.coupon.model.CouponQuery;
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment;

import kotlin.Pair;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

public final class CouponOptionClickListener implements View.OnClickListener {
    /**
     * Mode 0 and any unlisted value navigate, then dismiss. Mode 1 logs, then dismisses. Mode 2
     * dismisses, then either warns or navigates.
     */
    public final int mode;
    public final BottomSheetDialog bottomSheetDialog;
    public final PackageFacilityFragment fragment;

    public CouponOptionClickListener(PackageFacilityFragment packageFacilityFragment, BottomSheetDialog dialog, int i) {
        this.mode = i;
        this.fragment = packageFacilityFragment;
        this.bottomSheetDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PackageFacilityFragment fragment = this.fragment;
                BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                // The nav args, packageId, selectedFacilityId and facilityName are read at click
                // time, so the query reflects the facility selected when the user taps, not when
                // the listener was built.
                CouponQuery couponQuery = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(fragment.getNavArgs().uiData.getId()), fragment.packageId, Long.valueOf(fragment.selectedFacilityId), fragment.facilityName);
                Bundle bundle = BundleKt.bundleOf(new Pair("coupon_query_key", couponQuery));
                NavHostFragment.findNavController(fragment).navigate(R.id.apply_coupon_nav_graph, bundle, null);
                // The sheet is dismissed only after navigate returns, so if navigation throws, the
                // sheet stays open.
                bottomSheetDialog.dismiss();
                break;
            case 1:
                PackageFacilityFragment fragment2 = this.fragment;
                BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
                fragment2.getViewModel().logEvent(new BuyPackage(null, "cancel", null));
                bottomSheetDialog2.dismiss();
                break;
            case 2:
                BottomSheetDialog bottomSheetDialog3 = this.bottomSheetDialog;
                PackageFacilityFragment fragment3 = this.fragment;
                // The sheet is dismissed up front, so neither branch below needs to close it.
                bottomSheetDialog3.dismiss();
                // Example: a discountPercentage of 15 shows the double-discount warning and never
                // reaches the coupon screen, while 0 or below goes straight to coupon navigation.
                if (fragment3.getNavArgs().uiData.getDiscountPercentage() > 0) {
                    MultiLayoutBinding2 dialogView = MultiLayoutBinding2.inflateWarningDialog(fragment3.getLayoutInflater());
                    Context context = fragment3.requireContext();
                    ConstraintLayout rootLayout = dialogView.asConstraintLayout();
                    MaterialAlertDialogBuilder builder = BuilderHelpers.createDialogBuilder(rootLayout, "dialogView.root", context, R.style.AlertDialogStyle, rootLayout);
                    // Because the dialog is not cancelable, back presses and outside taps leave it
                    // open; it closes only through the listener on its first button.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }
                    ((TextView) dialogView.fourthView).setText(fragment3.requireContext().getString(R.string.lbl_warning));
                    ((TextView) dialogView.thirdView).setText(fragment3.requireContext().getString(R.string.lbl_warning_double_discount));
                    ((Button) dialogView.firstView).setOnClickListener(new DismissDialogClickListener(dialog, 5));
                    dialog.show();
                    break;
                } else {
                    CouponQuery couponQuery2 = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(fragment3.getNavArgs().uiData.getId()), fragment3.packageId, Long.valueOf(fragment3.selectedFacilityId), fragment3.facilityName);
                    Bundle bundle2 = BundleKt.bundleOf(new Pair("coupon_query_key", couponQuery2));
                    NavHostFragment.findNavController(fragment3).navigate(R.id.apply_coupon_nav_graph, bundle2, null);
                    break;
                }
            // Any mode other than 0, 1 and 2 lands here and repeats the mode 0 coupon navigation,
            // including the dismiss after navigating.
            default:
                PackageFacilityFragment fragment4 = this.fragment;
                BottomSheetDialog bottomSheetDialog4 = this.bottomSheetDialog;
                CouponQuery couponQuery3 = new CouponQuery("PACKAGE", null, null, null, Long.valueOf(fragment4.getNavArgs().uiData.getId()), fragment4.packageId, Long.valueOf(fragment4.selectedFacilityId), fragment4.facilityName);
                Bundle bundle3 = BundleKt.bundleOf(new Pair("coupon_query_key", couponQuery3));
                NavHostFragment.findNavController(fragment4).navigate(R.id.apply_coupon_nav_graph, bundle3, null);
                bottomSheetDialog4.dismiss();
                break;
        }
    }

    /**
     * This constructor fixes mode 2; its argument order differs from the three-argument
     * constructor, which takes the fragment first.
     */
    public CouponOptionClickListener(BottomSheetDialog dialog, PackageFacilityFragment packageFacilityFragment) {
        this.mode = 2;
        this.bottomSheetDialog = dialog;
        this.fragment = packageFacilityFragment;
    }
}
