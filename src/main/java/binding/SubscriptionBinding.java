/*
 * Holds the subscription plan screen's views as they are supplied, with no lookups or checks.
 * getRoot returns the top ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding for fragment_subscription, built by SubscriptionFragment.createBinding. */
public final class SubscriptionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final MaterialButton btnBuyNow;
    @NonNull public final ImageButton ibBack;
    /**
     * imageView is a ShapeableImageView, so Material shape settings such as corner styling can be
     * applied to it through this field.
     */
    @NonNull public final ShapeableImageView imageView;
    @NonNull public final ProgressBar pbLoading;
    /**
     * The list of plans. Whatever uses this binding attaches its adapter and items, not this
     * class.
     */
    @NonNull public final RecyclerView rvSubscriptionPlan;
    @NonNull public final TextView tvChatSubTitle;
    @NonNull public final TextView tvChatTitle;
    @NonNull public final TextView tvDescription;

    /**
     * The last three parameters are all TextViews, and their order alone decides which field
     * points to the chat title, the subtitle and the description. A swap still compiles but shows
     * the text in the wrong place.
     */
    public SubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBuyNow,
            @NonNull ImageButton ibBack, @NonNull ShapeableImageView imageView,
            @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvSubscriptionPlan,
            @NonNull TextView tvChatSubTitle, @NonNull TextView tvChatTitle,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.btnBuyNow = btnBuyNow;
        this.ibBack = ibBack;
        this.imageView = imageView;
        this.pbLoading = pbLoading;
        this.rvSubscriptionPlan = rvSubscriptionPlan;
        this.tvChatSubTitle = tvChatSubTitle;
        this.tvChatTitle = tvChatTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
