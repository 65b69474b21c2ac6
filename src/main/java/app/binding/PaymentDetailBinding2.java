/*
 * Binds a payment detail view that the caller has already inflated; its root must be a
 * ConstraintLayout. The binding keeps handles on three visibility groups and seven value text
 * views. bind walks 26 IDs in a fixed order, covering the card, the groups, the values, their
 * labels and the dividers. Every one must be present, even though only ten become fields. On the
 * first absent ID it leaves the labeled block with id still set to that ID and throws a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

/**
 * No factory here creates views; the caller inflates or locates the root and passes it to bind.
 */
public final class PaymentDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references, so one
   * call can show or hide all the views it lists.
   */
  @NonNull
  public final Group groupDiscountAmount;

  /**
   * Same Group behaviour as groupDiscountAmount.
   */
  @NonNull
  public final Group groupPaidAmount;

  @NonNull
  public final Group groupTotalAmount;

  /**
   * The value text views; their label counterparts, whose IDs end in _lbl, are required by bind
   * but not kept.
   */
  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionTime;

  /**
   * Stores each argument as given and runs none of bind's ID checks, so a binding made here may
   * hold views from any tree.
   */
  public PaymentDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDiscountAmount, @NonNull Group groupPaidAmount,
      @NonNull Group groupTotalAmount, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvInvoice, @NonNull TextView tvPaidAmount, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTransactionTime) {
    this.rootView = rootView;
    this.groupDiscountAmount = groupDiscountAmount;
    this.groupPaidAmount = groupPaidAmount;
    this.groupTotalAmount = groupTotalAmount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvInvoice = tvInvoice;
    this.tvPaidAmount = tvPaidAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionTime = tvTransactionTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The argument is the root of the payment detail layout; children are searched beneath it, and
   * it is cast to ConstraintLayout only after all 26 lookups pass.
   */
  @NonNull
  public static PaymentDetailBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The card is required but not stored; a layout without it fails here, before any group is
      // checked.
      id = R.id.cv_payment_detail;
      MaterialCardView cvPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentDetail == null) {
        break missingId;
      }

      // Groups are resolved before the text views, so a layout lacking both a group and a value
      // view reports the group.
      id = R.id.group_discount_amount;
      Group groupDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscountAmount == null) {
        break missingId;
      }

      id = R.id.group_paid_amount;
      Group groupPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupPaidAmount == null) {
        break missingId;
      }

      id = R.id.group_total_amount;
      Group groupTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      // Label views are checked and then dropped; they must exist, yet through the binding only
      // the root's tree can reach them.
      id = R.id.tv_discount_amount_lbl;
      TextView tvDiscountAmountLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmountLbl == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoice_lbl;
      TextView tvInvoiceLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceLbl == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount_lbl;
      TextView tvPaidAmountLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmountLbl == null) {
        break missingId;
      }

      id = R.id.tv_payment_detail_lbl;
      TextView tvPaymentDetailLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetailLbl == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_lbl;
      TextView tvTotalAmountLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLbl == null) {
        break missingId;
      }

      // Date, ID and time values each sit next to a required label lookup, so removing just a
      // label from the layout still makes bind throw.
      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date_lbl;
      TextView tvTransactionDateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDateLbl == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id_lbl;
      TextView tvTransactionIdLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionIdLbl == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time_lbl;
      TextView tvTransactionTimeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTimeLbl == null) {
        break missingId;
      }

      // The seven dividers are checked last, so one is reported only when every text view before
      // it was found.
      id = R.id.view_divider_discount_amount;
      View viewDividerDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDiscountAmount == null) {
        break missingId;
      }

      id = R.id.view_divider_invoice;
      View viewDividerInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerInvoice == null) {
        break missingId;
      }

      id = R.id.view_divider_paid_amount;
      View viewDividerPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPaidAmount == null) {
        break missingId;
      }

      id = R.id.view_divider_total_amount;
      View viewDividerTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_divider_transaction_date;
      View viewDividerTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTransactionDate == null) {
        break missingId;
      }

      id = R.id.view_divider_transaction_id;
      View viewDividerTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTransactionId == null) {
        break missingId;
      }

      id = R.id.view_divider_transaction_time;
      View viewDividerTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTransactionTime == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with ClassCastException
      // rather than a missing-ID error, and only when every ID resolved.
      return new PaymentDetailBinding2((ConstraintLayout) rootView, groupDiscountAmount,
          groupPaidAmount, groupTotalAmount, tvDiscountAmount, tvInvoice, tvPaidAmount,
          tvTotalAmount, tvTransactionDate, tvTransactionId, tvTransactionTime);
    }
    // getResourceName gives the package-qualified entry name, so a missing invoice value produces
    // a message ending in the form <package>:id/tv_invoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
