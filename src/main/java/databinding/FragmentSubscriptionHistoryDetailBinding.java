/*
 * Inflates the subscription history detail screen and resolves every view in the private
 * constructor through find, which throws at the first absent id, so an instance exists only when
 * every field is non-null. The payment detail card is an included layout: its root is found by
 * include id and handed to PaymentDetailBinding2.bind, whose result becomes layoutPaymentDetail.
 * The group fields are ConstraintLayout Groups, so setting a group's visibility sets the
 * visibility of each view it references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

import app.binding.PaymentDetailBinding2;

/**
 * Binding for fragment_subscription_history_detail: the subscriber, the plan, how it was paid and
 * the payment detail card (layout_subscription_payment_detail).
 */
public final class FragmentSubscriptionHistoryDetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ibBack;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final Group groupContent;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvHrn;
    @NonNull public final TextView tvExpireDate;
    @NonNull public final TextView tvChatChannel;
    @NonNull public final TextView tvPeriod;
    @NonNull public final Group groupPaymentMethod;
    @NonNull public final Group groupPaymentDiscount;
    @NonNull public final TextView tvPaymentMethodLbl;
    @NonNull public final LinearLayout llPaymentMethod;
    @NonNull public final ImageView ivPay;
    @NonNull public final TextView tvPay;
    @NonNull public final TextView tvPaymentDiscountLbl;
    @NonNull public final LinearLayout llPaymentDiscount;
    @NonNull public final ImageView ivPayment;
    @NonNull public final TextView tvPayment;
    @NonNull public final TextView tvDiscount;
    @NonNull public final PaymentDetailBinding2 layoutPaymentDetail;
    @NonNull public final Button btnOkay;

    private FragmentSubscriptionHistoryDetailBinding(@NonNull View root) {
        // The cast comes first: a layout whose top view is not a ConstraintLayout throws
        // ClassCastException before any lookup.
        this.rootView = (ConstraintLayout) root;
        // Lookups run in field order; when an id is missing, find throws there and the later ids
        // are never searched.
        this.ibBack = find(root, R.id.ib_back);
        this.pbLoading = find(root, R.id.pb_loading);
        this.groupContent = find(root, R.id.group_content);
        this.tvName = find(root, R.id.tv_name);
        this.tvHrn = find(root, R.id.tv_hrn);
        this.tvExpireDate = find(root, R.id.tv_expire_date);
        this.tvChatChannel = find(root, R.id.tv_chat_channel);
        this.tvPeriod = find(root, R.id.tv_period);
        this.groupPaymentMethod = find(root, R.id.group_payment_method);
        this.groupPaymentDiscount = find(root, R.id.group_payment_discount);
        this.tvPaymentMethodLbl = find(root, R.id.tv_payment_method_lbl);
        this.llPaymentMethod = find(root, R.id.ll_payment_method);
        this.ivPay = find(root, R.id.iv_pay);
        this.tvPay = find(root, R.id.tv_pay);
        this.tvPaymentDiscountLbl = find(root, R.id.tv_payment_discount_lbl);
        this.llPaymentDiscount = find(root, R.id.ll_payment_discount);
        this.ivPayment = find(root, R.id.iv_payment);
        this.tvPayment = find(root, R.id.tv_payment);
        this.tvDiscount = find(root, R.id.tv_discount);
        // find returns the include's root, already checked to be non-null, before bind receives
        // it.
        this.layoutPaymentDetail = PaymentDetailBinding2.bind(find(root, R.id.layout_payment_detail));
        this.btnOkay = find(root, R.id.btn_okay);
    }

    /**
     * Unlike ViewBindings.findChildViewById, View.findViewById also tests root itself, so an id on
     * the top view would match. V is inferred from the assignment, and a view of another class
     * throws ClassCastException there. Example message for an absent tv_discount: 'Missing
     * required view with ID: <package>:id/tv_discount'.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentSubscriptionHistoryDetailBinding(inflater.inflate(R.layout.fragment_subscription_history_detail, null, false));
    }
}
