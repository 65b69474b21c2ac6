/*
 * Inflates the purchase-package failure screen and exposes its done button and five text views:
 * tvAmount, tvHrn, tvName, tvPackageId and tvPackageName. inflate resolves 28 IDs in a fixed order
 * and throws on the first absent one. The layout must therefore keep all of them, including the 22
 * views with no field here. Every lookup is assigned to a declared type, which also ties each of
 * those IDs to its class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

public final class PurchasePackageFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * These five text views hold the layout's values; their enclosing layout_* containers are
   * checked but not stored.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHrn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageId;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Stores the root and the six children exactly as passed, and runs no lookup or type check of
   * its own.
   */
  public PurchasePackageFailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull TextView tvAmount, @NonNull TextView tvHrn, @NonNull TextView tvName,
      @NonNull TextView tvPackageId, @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvAmount = tvAmount;
    this.tvHrn = tvHrn;
    this.tvName = tvName;
    this.tvPackageId = tvPackageId;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePackageFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where getRoot() goes.
    View rootView = inflater.inflate(R.layout.fragment_purchase_package_fail, null, false);
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The card must exist even though no field holds it; if it is removed from the layout,
      // inflate throws naming cv_brief_info.
      id = R.id.cv_brief_info;
      MaterialCardView cvBriefInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvBriefInfo == null) {
        break missingId;
      }

      // Both payment groups are looked up and then dropped, so their visibility cannot be switched
      // through this binding.
      id = R.id.group_payment_discount;
      Group groupPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.group_payment_method;
      Group groupPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentMethod == null) {
        break missingId;
      }

      // iv_pay, iv_payment and iv_success are checked in that order; if two are absent, the
      // earlier one is reported.
      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_payment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      // The seven containers from here on are typed LinearLayout; if one is rebuilt as another
      // layout class with the same ID, assignment throws ClassCastException instead of reaching
      // the missing-ID path.
      id = R.id.layout_bill_no;
      LinearLayout layoutBillNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillNo == null) {
        break missingId;
      }

      id = R.id.layout_hrn;
      LinearLayout layoutHrn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHrn == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_package_id;
      LinearLayout layoutPackageId = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageId == null) {
        break missingId;
      }

      id = R.id.layout_package_name;
      LinearLayout layoutPackageName = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageName == null) {
        break missingId;
      }

      id = R.id.ll_payment_discount;
      LinearLayout llPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      // The toolbar is typed as a ConstraintLayout, so it must be one, not merely carry this ID.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_amount comes after all containers and the toolbar, so a layout missing both a container
      // and tv_amount reports the container.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_hrn;
      TextView tvHrn = ViewBindings.findChildViewById(rootView, id);
      if (tvHrn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_package_id;
      TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageId == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // The remaining views from tv_pay through tv_title are checked for presence only and have no
      // field.
      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_discount_lbl;
      TextView tvPaymentDiscountLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDiscountLbl == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_lbl;
      TextView tvPaymentMethodLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLbl == null) {
        break missingId;
      }

      id = R.id.tv_payment_success_lbl;
      TextView tvPaymentSuccessLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSuccessLbl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all 28 lookups succeed; a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the NullPointerException below.
      return new PurchasePackageFailBinding((ConstraintLayout) rootView, btnDone, tvAmount, tvHrn,
          tvName, tvPackageId, tvPackageName);
    }
    // Example: if only tv_name is absent, 19 checks pass, the break leaves id as R.id.tv_name, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
