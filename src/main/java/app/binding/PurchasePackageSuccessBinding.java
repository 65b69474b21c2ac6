/*
 * Builds the binding for the package-purchase success screen by inflating its layout and looking
 * up each required child by id in a fixed order. The first view that is missing jumps out of a
 * labeled block to a NullPointerException naming its id, and the constructor runs only when every
 * lookup succeeds. The included payment-detail layout is wrapped in its own PaymentDetailBinding2
 * before it is stored. Some views are required to exist even though the binding keeps no field for
 * them, and getRoot returns the ConstraintLayout top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

public final class PurchasePackageSuccessBinding implements ViewBinding {
  /**
   * inflate casts the top of the layout to ConstraintLayout, so a layout with a different root
   * type throws ClassCastException there.
   */
  public final ConstraintLayout root;
  public final Button btnDone;
  public final CardView cardGiftForYou;
  public final Group groupPaymentDiscount;
  public final Group groupPaymentMethod;
  public final ImageView ivPay;
  public final ImageView ivPayment;
  public final LinearLayout layoutHrn;
  public final LinearLayout layoutName;
  /**
   * This is a nested binding rather than a view, built in inflate from the view with id
   * layout_payment_detail.
   */
  public final PaymentDetailBinding2 paymentDetail;
  public final TextView tvAmount;
  public final TextView tvDiscount;
  public final TextView tvHrn;
  public final TextView tvName;
  public final TextView tvPackageId;
  public final TextView tvPackageName;
  public final TextView tvPay;
  public final TextView tvPayment;
  public final TextView tvPkgDetail;
  public final TextView tvReceiverName;

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * id is reassigned before each lookup, so whenever a check breaks out it holds exactly the id
   * that was not found, and the ids after it are never searched.
   */
  public static PurchasePackageSuccessBinding inflate(LayoutInflater inflater) {
    // The tree comes back detached, because no parent is given and attachToRoot is false; the
    // caller adds the returned root to a container.
    View view = inflater.inflate(R.layout.fragment_purchase_package_success, null, false);
    int id = R.id.btn_done;
    // Every break skips the return at the end of this block and lands on the throw after it. For
    // example, if btn_done and card_gift_for_you exist but cv_brief_info does not, id is
    // R.id.cv_brief_info at the break, so the exception names that entry.
    missingId: {
    Button btnDone = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_done);
    if (btnDone == null) {
      break missingId;
    }

    id = R.id.card_gift_for_you;
    CardView cardGiftForYou = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_gift_for_you);
    if (cardGiftForYou == null) {
      break missingId;
    }

    id = R.id.cv_brief_info;
    // If this card is absent, inflate throws, just as it does for the views the binding keeps. The
    // same holds for iv_success, layout_bill_no, the package rows, the two ll_payment rows,
    // toolbar, tv_expire_date, the three label texts and tv_title.
    MaterialCardView cvBriefInfo = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_brief_info);
    if (cvBriefInfo == null) {
      break missingId;
    }

    id = R.id.group_payment_discount;
    // Group is a ConstraintLayout helper that controls the visibility of the views it references;
    // it is found by id like any child.
    Group groupPaymentDiscount = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.group_payment_discount);
    if (groupPaymentDiscount == null) {
      break missingId;
    }

    id = R.id.group_payment_method;
    Group groupPaymentMethod = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.group_payment_method);
    if (groupPaymentMethod == null) {
      break missingId;
    }

    id = R.id.iv_pay;
    ImageView ivPay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_pay);
    if (ivPay == null) {
      break missingId;
    }

    id = R.id.iv_payment;
    ImageView ivPayment = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_payment);
    if (ivPayment == null) {
      break missingId;
    }

    id = R.id.iv_success;
    ImageView ivSuccess = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_success);
    if (ivSuccess == null) {
      break missingId;
    }

    id = R.id.layout_bill_no;
    LinearLayout layoutBillNo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_bill_no);
    if (layoutBillNo == null) {
      break missingId;
    }

    id = R.id.layout_hrn;
    LinearLayout layoutHrn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_hrn);
    if (layoutHrn == null) {
      break missingId;
    }

    id = R.id.layout_name;
    LinearLayout layoutName = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_name);
    if (layoutName == null) {
      break missingId;
    }

    id = R.id.layout_package_id;
    LinearLayout layoutPackageId = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_package_id);
    if (layoutPackageId == null) {
      break missingId;
    }

    id = R.id.layout_package_name;
    LinearLayout layoutPackageName = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_package_name);
    if (layoutPackageName == null) {
      break missingId;
    }

    id = R.id.layout_payment_detail;
    // Kept as a plain View with no cast, and handed to PaymentDetailBinding2.bind only after the
    // null check below, so bind never receives null.
    View layoutPaymentDetail = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_payment_detail);
    if (layoutPaymentDetail == null) {
      break missingId;
    }
    // The nested binding is created partway through the sequence, so the lookups after it run only
    // once bind has returned.
    PaymentDetailBinding2 paymentDetail = PaymentDetailBinding2.bind(layoutPaymentDetail);

    id = R.id.ll_payment_discount;
    LinearLayout llPaymentDiscount = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_payment_discount);
    if (llPaymentDiscount == null) {
      break missingId;
    }

    id = R.id.ll_payment_method;
    LinearLayout llPaymentMethod = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_payment_method);
    if (llPaymentMethod == null) {
      break missingId;
    }

    id = R.id.toolbar;
    // The cast requires the view with id toolbar to be a ConstraintLayout; any other type throws
    // ClassCastException here rather than breaking out.
    ConstraintLayout toolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.tv_amount;
    TextView tvAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_amount);
    if (tvAmount == null) {
      break missingId;
    }

    id = R.id.tv_discount;
    TextView tvDiscount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_discount);
    if (tvDiscount == null) {
      break missingId;
    }

    id = R.id.tv_expire_date;
    TextView tvExpireDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_expire_date);
    if (tvExpireDate == null) {
      break missingId;
    }

    id = R.id.tv_hrn;
    TextView tvHrn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_hrn);
    if (tvHrn == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tv_package_id;
    TextView tvPackageId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_package_id);
    if (tvPackageId == null) {
      break missingId;
    }

    id = R.id.tv_package_name;
    TextView tvPackageName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_package_name);
    if (tvPackageName == null) {
      break missingId;
    }

    id = R.id.tv_pay;
    TextView tvPay = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_pay);
    if (tvPay == null) {
      break missingId;
    }

    id = R.id.tv_payment;
    TextView tvPayment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_payment);
    if (tvPayment == null) {
      break missingId;
    }

    id = R.id.tv_payment_discount_lbl;
    TextView tvPaymentDiscountLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_payment_discount_lbl);
    if (tvPaymentDiscountLbl == null) {
      break missingId;
    }

    id = R.id.tv_payment_method_lbl;
    TextView tvPaymentMethodLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_payment_method_lbl);
    if (tvPaymentMethodLbl == null) {
      break missingId;
    }

    id = R.id.tv_payment_success_lbl;
    TextView tvPaymentSuccessLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_payment_success_lbl);
    if (tvPaymentSuccessLbl == null) {
      break missingId;
    }

    id = R.id.tv_pkg_detail;
    TextView tvPkgDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_pkg_detail);
    if (tvPkgDetail == null) {
      break missingId;
    }

    id = R.id.tv_receiver_name;
    TextView tvReceiverName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_receiver_name);
    if (tvReceiverName == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
    if (tvTitle == null) {
      break missingId;
    }

    // Arguments must follow the constructor's parameter order. Many of them are TextViews, so a
    // swapped pair would still compile and put the views into the wrong fields.
    return new PurchasePackageSuccessBinding((ConstraintLayout) view, btnDone, cardGiftForYou,
    groupPaymentDiscount, groupPaymentMethod, ivPay, ivPayment, layoutHrn, layoutName,
    paymentDetail, tvAmount, tvDiscount, tvHrn, tvName, tvPackageId, tvPackageName, tvPay,
    tvPayment, tvPkgDetail, tvReceiverName);
    }
    // Reached only through a break; the resource name in the message is that of the first lookup
    // that returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Stores each argument as given and does no null checks of its own, so a binding built here
   * directly can hold null fields, unlike one from inflate.
   */
  public PurchasePackageSuccessBinding(ConstraintLayout root, Button btnDone, CardView cardGiftForYou,
      Group groupPaymentDiscount, Group groupPaymentMethod, ImageView ivPay, ImageView ivPayment,
      LinearLayout layoutHrn, LinearLayout layoutName, PaymentDetailBinding2 paymentDetail,
      TextView tvAmount, TextView tvDiscount, TextView tvHrn, TextView tvName, TextView tvPackageId,
      TextView tvPackageName, TextView tvPay, TextView tvPayment, TextView tvPkgDetail,
      TextView tvReceiverName) {
    this.root = root;
    this.btnDone = btnDone;
    this.cardGiftForYou = cardGiftForYou;
    this.groupPaymentDiscount = groupPaymentDiscount;
    this.groupPaymentMethod = groupPaymentMethod;
    this.ivPay = ivPay;
    this.ivPayment = ivPayment;
    this.layoutHrn = layoutHrn;
    this.layoutName = layoutName;
    this.paymentDetail = paymentDetail;
    this.tvAmount = tvAmount;
    this.tvDiscount = tvDiscount;
    this.tvHrn = tvHrn;
    this.tvName = tvName;
    this.tvPackageId = tvPackageId;
    this.tvPackageName = tvPackageName;
    this.tvPay = tvPay;
    this.tvPayment = tvPayment;
    this.tvPkgDetail = tvPkgDetail;
    this.tvReceiverName = tvReceiverName;
  }
}
