/*
 * Binds an already inflated coupon screen: bind casts the view to ConstraintLayout and the
 * constructor resolves thirteen child views through find, which throws on the first absent id in
 * field order. rootView is public, so callers can reach the root as a ConstraintLayout while
 * getRoot returns it as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_apply_my_coupon: the code input, the selected coupon card and my coupons.
 */
public final class FragmentApplyMyCouponBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ibBack;
    @NonNull public final EditText edSearch;
    @NonNull public final Button btnApply;
    @NonNull public final LinearLayout groupSelectedCouponCard;
    @NonNull public final TextView tvCouponCode;
    @NonNull public final TextView tvCouponName;
    @NonNull public final TextView tvExpireDate;
    @NonNull public final TextView tvDiscount;
    @NonNull public final TextView tvRemove;
    @NonNull public final TextView tvUseCoupon;
    @NonNull public final RecyclerView rvMyCoupon;
    @NonNull public final LinearLayout llEmptyView;
    @NonNull public final ProgressBar pbLoading;

    /**
     * Lookups run in field order, so if both tv_discount and pb_loading are absent the error names
     * tv_discount; the constructor is private, so bind is the only way in.
     */
    private FragmentApplyMyCouponBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ibBack = find(rootView, R.id.ib_back);
        this.edSearch = find(rootView, R.id.ed_search);
        this.btnApply = find(rootView, R.id.btn_apply);
        this.groupSelectedCouponCard = find(rootView, R.id.group_selected_coupon_card);
        this.tvCouponCode = find(rootView, R.id.tv_coupon_code);
        this.tvCouponName = find(rootView, R.id.tv_coupon_name);
        this.tvExpireDate = find(rootView, R.id.tv_expire_date);
        this.tvDiscount = find(rootView, R.id.tv_discount);
        this.tvRemove = find(rootView, R.id.tv_remove);
        this.tvUseCoupon = find(rootView, R.id.tv_use_coupon);
        this.rvMyCoupon = find(rootView, R.id.rv_my_coupon);
        this.llEmptyView = find(rootView, R.id.ll_empty_view);
        this.pbLoading = find(rootView, R.id.pb_loading);
    }

    /**
     * Package-private and generic: T is inferred from the field being assigned, and the cast to it
     * happens at the call site, so a view of another class under the id throws ClassCastException
     * there rather than here.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyMyCouponBinding bind(@NonNull View view) {
        // The cast happens before any lookup.
        return new FragmentApplyMyCouponBinding((ConstraintLayout) view);
    }
}
