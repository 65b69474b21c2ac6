/*
 * Binds one coupon row. inflate parses item_coupon, adds it to the parent when asked, and passes
 * the root to the private constructor, which looks up the four text views through
 * FragmentApplyMyCouponBinding.find. How a missing id is handled therefore depends on that find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * Binding for item_coupon: one coupon row.
 */
public final class ItemCouponBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView tvCouponCode;
    @NonNull public final TextView tvCouponName;
    @NonNull public final TextView tvExpireDate;
    @NonNull public final TextView tvDiscount;

    /**
     * Private, so inflate is the only way to obtain a binding.
     */
    private ItemCouponBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.tvCouponCode = FragmentApplyMyCouponBinding.find(rootView, R.id.tv_coupon_code);
        this.tvCouponName = FragmentApplyMyCouponBinding.find(rootView, R.id.tv_coupon_name);
        this.tvExpireDate = FragmentApplyMyCouponBinding.find(rootView, R.id.tv_expire_date);
        this.tvDiscount = FragmentApplyMyCouponBinding.find(rootView, R.id.tv_discount);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot false and adds the view afterwards, so root is the row itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attach) {
            // With attach true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ItemCouponBinding((ConstraintLayout) root);
    }
}
