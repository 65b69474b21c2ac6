/*
 * Wraps an already-inflated payment detail block. bind() looks up each required child id under the
 * given root in a fixed order and throws on the first one absent. Otherwise it passes the found
 * views to the constructor, which keeps them in final fields. The getters hand out those same
 * views under names taken from layout ids, in sets for different screens. Several getters return
 * one field, so text written through one is seen through the others. The Group fields control the
 * visibility of the views they reference, a list that the layout defines.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.punhlaing.healapp.R;

public final class PaymentDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind() casts the given root to ConstraintLayout; the Group fields only take effect on views
     * within their parent ConstraintLayout.
     */
    @NonNull public final ConstraintLayout rootView;

    /**
     * Filled from tv_transaction_date; getTvDateContent() returns it.
     */
    @NonNull public final TextView transactionDateText;

    /**
     * A plain View found under view_divider_invoice with no cast, so any view type with that id is
     * accepted.
     */
    @NonNull public final View dividerInvoice;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
     * call can show or hide a whole row.
     */
    @NonNull public final Group paymentTypeGroup;

    /**
     * Returned by both getTvInvoice() and getTvInvoiceNumber().
     */
    @NonNull public final TextView invoiceText;

    @NonNull public final TextView invoiceLabelText;

    @NonNull public final Group invoiceNumberGroup;

    /**
     * Filled from tv_transaction_time; getTvTimeContent() returns it.
     */
    @NonNull public final TextView transactionTimeText;

    @NonNull public final View dividerTotalAmount;

    @NonNull public final TextView transactionIdText;

    @NonNull public final TextView transactionIdLabelText;

    @NonNull public final Group totalAmountGroup;

    @NonNull public final Group packageGroup;

    @NonNull public final TextView paymentTypeText;

    @NonNull public final Group discountGroup;

    /**
     * Filled from view_divider_package_id; getViewDividerPackageId() returns it.
     */
    @NonNull public final View dividerPackageId;

    /**
     * Returned by both getTvPackageId() and getTvPackageIdContent().
     */
    @NonNull public final TextView packageIdText;

    @NonNull public final TextView packageIdLabelText;

    @NonNull public final TextView discountAmountText;

    @NonNull public final Group paidGroup;

    /**
     * Returned by both getTvTotalAmount() and getTvTotalAmountContent().
     */
    @NonNull public final TextView totalAmountText;

    @NonNull public final TextView totalAmountLabelText;

    @NonNull public final TextView paidAmountText;

    @NonNull public final Group transactionIdGroup;

    /**
     * Filled from the divider5 view and exposed as getDivider5().
     */
    @NonNull public final MaterialDivider divider;

    @NonNull public final MaterialCardView paymentDetailCard;

    @NonNull public final TextView paymentDetailLabelText;

    @NonNull public final TextView cancelByHospitalText;

    @NonNull public final View dividerTransactionId;

    /**
     * Filled from tv_reason; getTvNote() and getTvAppointReasonContent() both return it.
     */
    @NonNull public final TextView reasonText;

    /**
     * Positional arguments come in runs by type: seven Groups, sixteen TextViews and four Views,
     * ordered differently from the fields. Arguments of one type can therefore be swapped without
     * a compile error, leaving fields pointing at the wrong rows; bind() supplies them in this
     * order.
     */
    public PaymentDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialCardView paymentDetailCard, @NonNull MaterialDivider divider,
        @NonNull Group discountGroup, @NonNull Group invoiceNumberGroup,
        @NonNull Group packageGroup, @NonNull Group paidGroup,
        @NonNull Group paymentTypeGroup, @NonNull Group totalAmountGroup,
        @NonNull Group transactionIdGroup, @NonNull TextView cancelByHospitalText,
        @NonNull TextView discountAmountText, @NonNull TextView invoiceText,
        @NonNull TextView invoiceLabelText, @NonNull TextView packageIdText,
        @NonNull TextView packageIdLabelText, @NonNull TextView paidAmountText,
        @NonNull TextView paymentDetailLabelText, @NonNull TextView paymentTypeText,
        @NonNull TextView reasonText, @NonNull TextView totalAmountText,
        @NonNull TextView totalAmountLabelText, @NonNull TextView transactionDateText,
        @NonNull TextView transactionIdText, @NonNull TextView transactionIdLabelText,
        @NonNull TextView transactionTimeText, @NonNull View dividerInvoice,
        @NonNull View dividerPackageId, @NonNull View dividerTotalAmount,
        @NonNull View dividerTransactionId) {
        this.rootView = rootView;
        this.paymentDetailCard = paymentDetailCard;
        this.divider = divider;
        this.discountGroup = discountGroup;
        this.invoiceNumberGroup = invoiceNumberGroup;
        this.packageGroup = packageGroup;
        this.paidGroup = paidGroup;
        this.paymentTypeGroup = paymentTypeGroup;
        this.totalAmountGroup = totalAmountGroup;
        this.transactionIdGroup = transactionIdGroup;
        this.cancelByHospitalText = cancelByHospitalText;
        this.discountAmountText = discountAmountText;
        this.invoiceText = invoiceText;
        this.invoiceLabelText = invoiceLabelText;
        this.packageIdText = packageIdText;
        this.packageIdLabelText = packageIdLabelText;
        this.paidAmountText = paidAmountText;
        this.paymentDetailLabelText = paymentDetailLabelText;
        this.paymentTypeText = paymentTypeText;
        this.reasonText = reasonText;
        this.totalAmountText = totalAmountText;
        this.totalAmountLabelText = totalAmountLabelText;
        this.transactionDateText = transactionDateText;
        this.transactionIdText = transactionIdText;
        this.transactionIdLabelText = transactionIdLabelText;
        this.transactionTimeText = transactionTimeText;
        this.dividerInvoice = dividerInvoice;
        this.dividerPackageId = dividerPackageId;
        this.dividerTotalAmount = dividerTotalAmount;
        this.dividerTransactionId = dividerTransactionId;
    }

    // The rows under their layout ids, as the rescheduled appointment screen reads them.
    public TextView getTvPackageIdLbl() { return packageIdLabelText; }
    /**
     * The Lbl getters return a row's label TextView and the others its value TextView; label and
     * value are separate views, so each needs its own text or visibility change.
     */
    public TextView getTvPackageId() { return packageIdText; }
    /**
     * Dividers are typed as View, so callers can change generic properties such as visibility but
     * need a cast for anything specific.
     */
    public View getViewDividerPackageId() { return dividerPackageId; }
    public TextView getTvTotalAmountLbl() { return totalAmountLabelText; }
    public TextView getTvTotalAmount() { return totalAmountText; }
    public View getViewDividerTotalAmount() { return dividerTotalAmount; }
    public TextView getTvInvoiceLbl() { return invoiceLabelText; }
    public TextView getTvInvoice() { return invoiceText; }
    public View getViewDividerInvoice() { return dividerInvoice; }
    public TextView getTvTransactionIdLbl() { return transactionIdLabelText; }
    public TextView getTvTransactionId() { return transactionIdText; }
    public View getViewDividerTransactionId() { return dividerTransactionId; }
    // ... and as the booking success screen reads them.
    public Group getGroupPackage() { return packageGroup; }
    public Group getGroupPaymentType() { return paymentTypeGroup; }
    public Group getGroupDiscount() { return discountGroup; }
    public Group getGroupPaid() { return paidGroup; }
    public Group getGroupTotalAmount() { return totalAmountGroup; }
    public Group getGroupInvoiceNumber() { return invoiceNumberGroup; }
    public Group getGroupTransactionId() { return transactionIdGroup; }
    /**
     * Same object as getTvTotalAmount(); a -Content name returns the same field that a getter in
     * the other set also returns.
     */
    public TextView getTvTotalAmountContent() { return totalAmountText; }
    public TextView getTvPaidAmountContent() { return paidAmountText; }
    public TextView getTvDiscountAmountContent() { return discountAmountText; }
    /**
     * Same object as getTvPackageId().
     */
    public TextView getTvPackageIdContent() { return packageIdText; }
    public TextView getTvPaymentTypeContent() { return paymentTypeText; }
    /**
     * Same object as getTvInvoice().
     */
    public TextView getTvInvoiceNumber() { return invoiceText; }
    public TextView getTvDateContent() { return transactionDateText; }
    public TextView getTvTimeContent() { return transactionTimeText; }
    /**
     * Same object as getTvNote(); both return reasonText.
     */
    public TextView getTvAppointReasonContent() { return reasonText; }

    /**
     * Returns the root typed as View; read the rootView field to get it as a ConstraintLayout
     * without a cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Does not inflate: rootView must already contain the whole payment detail layout. Throws
     * NullPointerException naming the first required id not found, and ClassCastException if an id
     * sits on a view of a type other than the one the cast expects.
     */
    @NonNull
    public static PaymentDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The check order only decides which id is reported when several are absent: the card
        // cv_payment_detail is checked first and the transaction-time divider last.
        missingId: {
            id = R.id.cv_payment_detail;
            // ViewBindings.findChildViewById searches the descendants of rootView; a null result
            // skips every later check.
            MaterialCardView cvPaymentDetail = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvPaymentDetail == null) {
                break missingId;
            }

            id = R.id.divider5;
            // Must be a MaterialDivider; stored in the field named divider.
            MaterialDivider divider5 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.group_discount;
            // Group lookups work like any other view lookup because a Group is itself a View in
            // the tree, though it draws nothing.
            Group groupDiscount = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupDiscount == null) {
                break missingId;
            }

            id = R.id.group_invoice_number;
            Group groupInvoiceNumber = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupInvoiceNumber == null) {
                break missingId;
            }

            id = R.id.group_package;
            Group groupPackage = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupPackage == null) {
                break missingId;
            }

            id = R.id.group_paid;
            Group groupPaid = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupPaid == null) {
                break missingId;
            }

            id = R.id.group_payment_type;
            Group groupPaymentType = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupPaymentType == null) {
                break missingId;
            }

            id = R.id.group_total_amount;
            Group groupTotalAmount = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupTotalAmount == null) {
                break missingId;
            }

            id = R.id.group_transaction_id;
            Group groupTransactionId = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupTransactionId == null) {
                break missingId;
            }

            id = R.id.tv_cancel_by_hospital;
            TextView tvCancelByHospital = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCancelByHospital == null) {
                break missingId;
            }

            id = R.id.tv_discount_amount;
            TextView tvDiscountAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmount == null) {
                break missingId;
            }

            id = R.id.tv_discount_amount_lbl;
            // A row's label and value carry separate ids, each required on its own, so bind()
            // throws if either is absent.
            TextView tvDiscountAmountLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmountLbl == null) {
                break missingId;
            }

            id = R.id.tv_invoice;
            TextView tvInvoice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvInvoice == null) {
                break missingId;
            }

            id = R.id.tv_invoice_lbl;
            TextView tvInvoiceLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceLbl == null) {
                break missingId;
            }

            id = R.id.tv_package_id;
            TextView tvPackageId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPackageId == null) {
                break missingId;
            }

            id = R.id.tv_package_id_lbl;
            TextView tvPackageIdLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPackageIdLbl == null) {
                break missingId;
            }

            id = R.id.tv_paid_amount;
            TextView tvPaidAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPaidAmount == null) {
                break missingId;
            }

            id = R.id.tv_paid_amount_lbl;
            TextView tvPaidAmountLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPaidAmountLbl == null) {
                break missingId;
            }

            id = R.id.tv_payment_detail_lbl;
            TextView tvPaymentDetailLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDetailLbl == null) {
                break missingId;
            }

            id = R.id.tv_payment_type;
            TextView tvPaymentType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentType == null) {
                break missingId;
            }

            id = R.id.tv_payment_type_lbl;
            TextView tvPaymentTypeLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTypeLbl == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView tvReason = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tv_reason_lbl;
            TextView tvReasonLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvReasonLbl == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_total_amount_lbl;
            TextView tvTotalAmountLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountLbl == null) {
                break missingId;
            }

            id = R.id.tv_transaction_date;
            TextView tvTransactionDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDate == null) {
                break missingId;
            }

            id = R.id.tv_transaction_date_lbl;
            TextView tvTransactionDateLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDateLbl == null) {
                break missingId;
            }

            id = R.id.tv_transaction_id;
            TextView tvTransactionId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionId == null) {
                break missingId;
            }

            id = R.id.tv_transaction_id_lbl;
            TextView tvTransactionIdLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionIdLbl == null) {
                break missingId;
            }

            id = R.id.tv_transaction_time;
            TextView tvTransactionTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTime == null) {
                break missingId;
            }

            id = R.id.tv_transaction_time_lbl;
            TextView tvTransactionTimeLbl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTimeLbl == null) {
                break missingId;
            }

            id = R.id.view_divider_discount_amount;
            // Divider lookups skip the cast, so the view under this id may be any View subclass;
            // only its absence stops bind().
            View viewDividerDiscountAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerDiscountAmount == null) {
                break missingId;
            }

            id = R.id.view_divider_invoice;
            View viewDividerInvoice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerInvoice == null) {
                break missingId;
            }

            id = R.id.view_divider_package_id;
            View viewDividerPackageId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerPackageId == null) {
                break missingId;
            }

            id = R.id.view_divider_paid_amount;
            View viewDividerPaidAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerPaidAmount == null) {
                break missingId;
            }

            id = R.id.view_divider_payment_type;
            View viewDividerPaymentType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerPaymentType == null) {
                break missingId;
            }

            id = R.id.view_divider_total_amount;
            View viewDividerTotalAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerTotalAmount == null) {
                break missingId;
            }

            id = R.id.view_divider_transaction_date;
            View viewDividerTransactionDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerTransactionDate == null) {
                break missingId;
            }

            id = R.id.view_divider_transaction_id;
            View viewDividerTransactionId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerTransactionId == null) {
                break missingId;
            }

            id = R.id.view_divider_transaction_time;
            View viewDividerTransactionTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerTransactionTime == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The tv_ names map to the matching Text
            // fields, for example tvInvoiceLbl to invoiceLabelText, and divider5 to divider.
            return new PaymentDetailBinding((ConstraintLayout) rootView, cvPaymentDetail,
                divider5, groupDiscount, groupInvoiceNumber, groupPackage, groupPaid,
                groupPaymentType, groupTotalAmount, groupTransactionId, tvCancelByHospital,
                tvDiscountAmount, tvInvoice, tvInvoiceLbl, tvPackageId, tvPackageIdLbl,
                tvPaidAmount, tvPaymentDetailLbl, tvPaymentType, tvReason, tvTotalAmount,
                tvTotalAmountLbl, tvTransactionDate, tvTransactionId, tvTransactionIdLbl,
                tvTransactionTime, viewDividerInvoice, viewDividerPackageId,
                viewDividerTotalAmount, viewDividerTransactionId);
        }
        // getResourceName turns the int into the full package:id/name form; for example, a missing
        // group_paid gives "Missing required view with ID: <package>:id/group_paid".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The appointment detail screen reads these views under their layout ids.
    @NonNull
    public TextView getTvPaymentDetailLbl() {
        return paymentDetailLabelText;
    }

    /**
     * Typed as MaterialCardView, so card-specific setters are available to callers without a cast.
     */
    @NonNull
    public MaterialCardView getCvPaymentDetail() {
        return paymentDetailCard;
    }

    /**
     * Returns the view found under divider5.
     */
    @NonNull
    public MaterialDivider getDivider5() {
        return divider;
    }

    /**
     * Returns the view found under tv_cancel_by_hospital.
     */
    @NonNull
    public TextView getTvCancelByHospital() {
        return cancelByHospitalText;
    }

    /** The appointment's reason for visit is shown in the reason row. */
    @NonNull
    public TextView getTvNote() {
        return reasonText;
    }
}
