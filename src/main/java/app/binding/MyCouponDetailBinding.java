/*
 * Inflates the coupon detail screen and gathers its seventeen required views. One ID table drives
 * this, and the private constructor reads the results back by index. inflate looks each ID up in
 * table order and throws on the first one missing, so only a full array reaches the constructor,
 * which casts each slot to its field's type. The table and the index casts must change together: a
 * new view needs an ID at the matching position and a matching indexed assignment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

/** Binding for fragment_my_coupon_detail: the coupon card, its terms and the doctors, packages or chat channels it applies to. */
public final class MyCouponDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final MaterialCardView cardTopView;

    @NonNull
    public final Group groupDoctor;

    @NonNull
    public final Group groupPackage;

    @NonNull
    public final Group groupSubscription;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvCouponCode;

    @NonNull
    public final TextView tvExpireDate;

    @NonNull
    public final TextView tvTnc;

    @NonNull
    public final TextView tvLess;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final ImageButton ivBackArrow;

    @NonNull
    public final ImageView ivCopyCode;

    @NonNull
    public final RecyclerView rvDoctor;

    @NonNull
    public final RecyclerView rvPackage;

    @NonNull
    public final RecyclerView rvSubscription;

    /**
     * Slot k holds the view found for ids[k] in inflate; a view of the wrong class in a slot fails
     * here with ClassCastException rather than later at use.
     */
    private MyCouponDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.pbLoading = (ProgressBar) views[0];
        this.cardTopView = (MaterialCardView) views[1];
        this.groupDoctor = (Group) views[2];
        this.groupPackage = (Group) views[3];
        this.groupSubscription = (Group) views[4];
        this.tvCouponName = (TextView) views[5];
        this.tvDiscount = (TextView) views[6];
        this.tvCouponCode = (TextView) views[7];
        this.tvExpireDate = (TextView) views[8];
        this.tvTnc = (TextView) views[9];
        this.tvLess = (TextView) views[10];
        this.tvMore = (TextView) views[11];
        this.ivBackArrow = (ImageButton) views[12];
        this.ivCopyCode = (ImageView) views[13];
        this.rvDoctor = (RecyclerView) views[14];
        this.rvPackage = (RecyclerView) views[15];
        this.rvSubscription = (RecyclerView) views[16];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the root comes back unattached for the caller to
        // place.
        View view = inflater.inflate(R.layout.fragment_my_coupon_detail, null, false);
        // Seventeen IDs, indexed 0 to 16; for example, R.id.tv_discount sits at index 6, so its
        // view becomes tvDiscount through views[6].
        int[] ids = {R.id.pb_loading, R.id.card_top_view, R.id.group_doctor, R.id.group_package, R.id.group_subscription, R.id.tv_coupon_name, R.id.tv_discount, R.id.tv_coupon_code, R.id.tv_expire_date, R.id.tv_tnc, R.id.tv_less, R.id.tv_more, R.id.iv_back_arrow, R.id.iv_copy_code, R.id.rv_doctor, R.id.rv_package, R.id.rv_subscription};
        View[] views = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            views[k] = ViewBindings.findChildViewById(view, ids[k]);
            // The loop stops at the first missing ID: if index 6 is absent, indexes 7 to 16 are
            // never looked up and the message names tv_discount.
            if (views[k] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[k]));
            }
        }
        // The cast requires the layout's root element to be a ConstraintLayout.
        return new MyCouponDetailBinding((ConstraintLayout) view, views);
    }
}
