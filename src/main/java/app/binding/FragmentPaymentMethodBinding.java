/*
 * Holds the views of the on-demand payment step, built only by inflate, which parses the layout
 * without a parent and passes its root to the private constructor. The constructor fills each
 * field once with findViewById under that root and stores the result unchecked, so an id the
 * layout lacks leaves that field null. Two fields are second names for views already held:
 * btnApplyCoupon for tvCouponCode and tvPaymentTypeName for tvPaymentMethod, so setting text
 * through either name changes one view. The terms block is wrapped in the nested Tnc holder, which
 * looks up its own three views inside that block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_payment_method_ondemand, the payment step of an on-demand booking, built by
 * PaymentMethodForOnDemandFragment.createBinding.
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; every lookup in the constructor searches
     * beneath it.
     */
    @NonNull public final View rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TextView tvSubTitle;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvServiceLabel;
    @NonNull public final RecyclerView rvService;
    @NonNull public final TextView tvLabel3;
    @NonNull public final RecyclerView rvPaymentType;
    @NonNull public final TextView tvLabel4;
    @NonNull public final TextView tvLabel5;
    @NonNull public final TextView tvLabel6;
    /**
     * Typed as plain View, so callers get click and visibility handling here but need a cast for
     * anything specific to the card's class.
     */
    @NonNull public final View cardApplyCouponCode;
    @NonNull public final TextView tvCouponCode;
    @NonNull public final TextView tvPartialPayment;
    @NonNull public final TextView tvPaymentMethod;
    @NonNull public final ImageView ivTri;
    @NonNull public final TextView tvPayWith;
    @NonNull public final RecyclerView rvPaymentMethod;
    /**
     * A holder object, not a view; its root field is the view with id layout_tnc, and its three
     * views come from inside that view.
     */
    @NonNull public final Tnc layoutTnc;
    @NonNull public final Button btnCancel;
    @NonNull public final Button btnBookNow;
    /** The coupon card's label, and the payment type row that shows the type chosen. */
    @NonNull public final TextView btnApplyCoupon;
    @NonNull public final TextView tvPaymentTypeName;

    /**
     * Private, so inflate is the only way to obtain a binding.
     */
    private FragmentPaymentMethodBinding(@NonNull View root) {
        this.rootView = root;
        this.ivBackArrow = root.findViewById(R.id.iv_back_arrow);
        this.tvSubTitle = root.findViewById(R.id.tv_sub_title);
        this.nestedScrollView = root.findViewById(R.id.nestedScrollView);
        this.tvDate = root.findViewById(R.id.tv_date);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.tvServiceLabel = root.findViewById(R.id.tv_service_label);
        this.rvService = root.findViewById(R.id.rv_service);
        this.tvLabel3 = root.findViewById(R.id.tv_label3);
        this.rvPaymentType = root.findViewById(R.id.rv_payment_type);
        this.tvLabel4 = root.findViewById(R.id.tv_label4);
        this.tvLabel5 = root.findViewById(R.id.tv_label5);
        this.tvLabel6 = root.findViewById(R.id.tv_label6);
        this.cardApplyCouponCode = root.findViewById(R.id.card_apply_coupon_code);
        this.tvCouponCode = root.findViewById(R.id.tv_coupon_code);
        this.tvPartialPayment = root.findViewById(R.id.tv_partial_payment);
        this.tvPaymentMethod = root.findViewById(R.id.tv_payment_method);
        this.ivTri = root.findViewById(R.id.iv_tri);
        this.tvPayWith = root.findViewById(R.id.tv_pay_with);
        this.rvPaymentMethod = root.findViewById(R.id.rv_payment_method);
        // Tnc searches only inside the layout_tnc view it is given; if that id is absent, it
        // receives null and its first findViewById call throws NullPointerException.
        this.layoutTnc = new Tnc(root.findViewById(R.id.layout_tnc));
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        this.btnBookNow = root.findViewById(R.id.btn_book_now);
        // These copies must follow the lookups of tvCouponCode and tvPaymentMethod, since reading
        // a blank final field before it is assigned does not compile.
        this.btnApplyCoupon = tvCouponCode;
        this.tvPaymentTypeName = tvPaymentMethod;
    }

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout_ attributes produce no LayoutParams;
        // the container that later adds the root supplies them.
        return new FragmentPaymentMethodBinding(
                inflater.inflate(R.layout.fragment_payment_method_ondemand, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The terms block: the agreement box (primaryView) and the terms and privacy links. */
    public static final class Tnc {
        @NonNull public final View root;
        @NonNull public final CheckBox primaryView;
        @NonNull public final TextView textView1;
        @NonNull public final TextView tertiaryView;

        /**
         * Package-private, so code outside app.binding cannot build one.
         */
        Tnc(@NonNull View root) {
            this.root = root;
            this.primaryView = root.findViewById(R.id.cb_terms_and_conditions);
            this.textView1 = root.findViewById(R.id.tv_terms_and_conditions);
            this.tertiaryView = root.findViewById(R.id.tv_privacy_policy);
        }
    }
}
