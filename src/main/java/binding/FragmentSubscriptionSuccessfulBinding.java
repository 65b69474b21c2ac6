/*
 * Holds the subscription success screen's views exactly as passed in. Nothing is looked up or
 * checked here, so the caller must supply every view, already found in the inflated layout.
 * getRoot returns the ConstraintLayout at the top, and the payment summary is reached through its
 * own nested binding.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.binding.PaymentDetailBinding2;

/** Binding for fragment_subscription_successful, built by SubscriptionSuccessfulFragment.inflateBinding. */
public final class FragmentSubscriptionSuccessfulBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnDone;
    /**
     * Payment discount and payment method each appear twice: once as a ConstraintLayout Group,
     * whose visibility is applied to every view it references, and once as a LinearLayout row.
     */
    @NonNull public final Group groupPaymentDiscount;
    @NonNull public final Group groupPaymentMethod;
    /**
     * ivPay with tvPay and ivPayment with tvPayment are two separate icon and text pairs, each set
     * on its own.
     */
    @NonNull public final ImageView ivPay;
    @NonNull public final ImageView ivPayment;
    /**
     * The payment summary's views sit behind this nested binding, not as fields of this class.
     */
    @NonNull public final PaymentDetailBinding2 layoutPaymentDetail;
    @NonNull public final LinearLayout llPaymentDiscount;
    @NonNull public final LinearLayout llPaymentMethod;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvChatChannel;
    @NonNull public final TextView tvDiscount;
    @NonNull public final TextView tvExpireDate;
    @NonNull public final TextView tvHrn;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPay;
    @NonNull public final TextView tvPayment;
    /**
     * The two Lbl views are kept apart from the value views tvDiscount and tvPayment, so a label
     * and its value are set separately.
     */
    @NonNull public final TextView tvPaymentDiscountLbl;
    @NonNull public final TextView tvPaymentMethodLbl;
    @NonNull public final TextView tvPeriod;

    /**
     * Fourteen views follow one another in this parameter list. Most of them are TextViews, so
     * swapping two arguments still compiles but binds the wrong view to a field.
     */
    public FragmentSubscriptionSuccessfulBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDone, @NonNull Group groupPaymentDiscount,
            @NonNull Group groupPaymentMethod, @NonNull ImageView ivPay, @NonNull ImageView ivPayment,
            @NonNull PaymentDetailBinding2 layoutPaymentDetail, @NonNull LinearLayout llPaymentDiscount,
            @NonNull LinearLayout llPaymentMethod, @NonNull TextView tvAmount,
            @NonNull TextView tvChatChannel, @NonNull TextView tvDiscount,
            @NonNull TextView tvExpireDate, @NonNull TextView tvHrn, @NonNull TextView tvName,
            @NonNull TextView tvPay, @NonNull TextView tvPayment,
            @NonNull TextView tvPaymentDiscountLbl, @NonNull TextView tvPaymentMethodLbl,
            @NonNull TextView tvPeriod) {
        // The constructor only stores references. It never inflates, finds or checks a view.
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.groupPaymentDiscount = groupPaymentDiscount;
        this.groupPaymentMethod = groupPaymentMethod;
        this.ivPay = ivPay;
        this.ivPayment = ivPayment;
        this.layoutPaymentDetail = layoutPaymentDetail;
        this.llPaymentDiscount = llPaymentDiscount;
        this.llPaymentMethod = llPaymentMethod;
        this.tvAmount = tvAmount;
        this.tvChatChannel = tvChatChannel;
        this.tvDiscount = tvDiscount;
        this.tvExpireDate = tvExpireDate;
        this.tvHrn = tvHrn;
        this.tvName = tvName;
        this.tvPay = tvPay;
        this.tvPayment = tvPayment;
        this.tvPaymentDiscountLbl = tvPaymentDiscountLbl;
        this.tvPaymentMethodLbl = tvPaymentMethodLbl;
        this.tvPeriod = tvPeriod;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
