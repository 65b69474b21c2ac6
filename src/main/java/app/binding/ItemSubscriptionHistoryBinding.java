/*
 * Carries one bought-plan row's views from the code that looks them up to the code that fills
 * them. It does no lookup of its own, and getRoot returns the outer card.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_subscription_history, one bought chat plan: channel photo, title, period, price
 * and currency. SubscriptionHistoryAdapter looks the views up and builds it.
 */
public final class ItemSubscriptionHistoryBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final CardView cvSubscription;
    @NonNull public final ShapeableImageView ivPdfPreview;
    @NonNull public final ConstraintLayout layoutSupport;
    @NonNull public final TextView tvCurrency;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvSubtitle;
    @NonNull public final TextView tvTitle;

    public ItemSubscriptionHistoryBinding(@NonNull CardView rootView, @NonNull CardView cvSubscription,
            @NonNull ShapeableImageView ivPdfPreview, @NonNull ConstraintLayout layoutSupport, @NonNull TextView tvCurrency,
            @NonNull TextView tvPrice, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvSubscription = cvSubscription;
        this.ivPdfPreview = ivPdfPreview;
        this.layoutSupport = layoutSupport;
        this.tvCurrency = tvCurrency;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned as a plain View, so callers that need the card type must cast.
        return rootView;
    }
}
