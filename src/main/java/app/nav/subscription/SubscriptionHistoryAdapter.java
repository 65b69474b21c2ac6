/*
 * Shows subscription history entries in a RecyclerView list. The adapter inflates
 * item_subscription_history and wraps its views in a binding. Each view holder then fills in the
 * title, price, currency, image and date range from one SubscriptionHistory and sets a click
 * handler on the card. List updates go through the DiffUtil callback given to BaseListAdapter,
 * which compares whole items with equals.
 */
package app.nav.subscription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistory;

import app.binding.ItemSubscriptionHistoryBinding;
import kotlin.Unit;
import app.di2.ClickDispatcher;
import kotlin.jvm.functions.Function1;
import app.ui2.ViewExtensionsKt;


import androidx.viewbinding.ViewBindings;

import base.BaseListAdapter;
import base.BaseViewHolder;

import java.util.List;
import java.util.Objects;
import dev.quatavel.heal.helper.NavHelper;

public final class SubscriptionHistoryAdapter extends BaseListAdapter {
    public final Function1<SubscriptionHistory, Unit> onItemClick;

    public SubscriptionHistoryAdapter(Function1<? super SubscriptionHistory, Unit> onItemClick) {
        // Both callbacks compare whole items with equals, so an entry whose fields change counts
        // as a different item. DiffUtil then removes and inserts it rather than updating it in
        // place.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                SubscriptionHistory newHistory = (SubscriptionHistory) newItem;
                return Objects.equals((SubscriptionHistory) oldItem, newHistory);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                SubscriptionHistory newHistory = (SubscriptionHistory) newItem;
                return Objects.equals((SubscriptionHistory) oldItem, newHistory);
            }
        });
        this.onItemClick = (Function1<SubscriptionHistory, Unit>) onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, attaches the item
        // view.
        View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_subscription_history, parent, false);
        CardView rootView = (CardView) view;
        // missingId is set to each view's id just before that view is looked up, so when a lookup
        // returns null, missingId already names the absent view. For example, if tv_price were
        // missing, the nested checks would stop there and the exception would name tv_price.
        int missingId = R.id.iv_pdf_preview;
        ShapeableImageView ivPdfPreview = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_pdf_preview);
        if (ivPdfPreview != null) {
            missingId = R.id.layout_support;
            ConstraintLayout layoutSupport = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_support);
            if (layoutSupport != null) {
                missingId = R.id.tv_currency;
                TextView tvCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.tv_currency);
                if (tvCurrency != null) {
                    missingId = R.id.tv_price;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                    if (tvPrice != null) {
                        missingId = R.id.tv_subtitle;
                        TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                        if (tvSubtitle != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null) {
                                // The CardView root is passed as both of the first two constructor
                                // arguments.
                                ItemSubscriptionHistoryBinding binding = new ItemSubscriptionHistoryBinding(rootView, rootView,
                                        ivPdfPreview, layoutSupport, tvCurrency, tvPrice, tvSubtitle, tvTitle);
                                return new SubscriptionHistoryViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This is an inner class, so bind reaches the enclosing adapter through
     * SubscriptionHistoryAdapter.this and hands it to the click handler.
     */
    public final class SubscriptionHistoryViewHolder extends BaseViewHolder {
        public final ItemSubscriptionHistoryBinding binding;

        public SubscriptionHistoryViewHolder(ItemSubscriptionHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override // base.BaseViewHolder
        public void bind(Object obj) {
            SubscriptionHistory item = (SubscriptionHistory) obj;
            final SubscriptionHistoryAdapter subscriptionHistoryAdapter = SubscriptionHistoryAdapter.this;
            ItemSubscriptionHistoryBinding itemSubscriptionHistoryBinding = this.binding;
            ((TextView) itemSubscriptionHistoryBinding.tvTitle).setText(item.getTitle());
            itemSubscriptionHistoryBinding.tvPrice.setText(NavHelper.formatAmount(item.getPrice()));
            itemSubscriptionHistoryBinding.tvCurrency.setText(item.getCurrency());
            ShapeableImageView ivPdfPreview = (ShapeableImageView) itemSubscriptionHistoryBinding.ivPdfPreview;
            ImageViewExtensionsKt.loadImageWithFallback(ivPdfPreview, item.getPhoto(), R.drawable.ic_heal_circle_logo);
            TextView textView = (TextView) itemSubscriptionHistoryBinding.tvSubtitle;
            String startDate = item.getStartDate();
            String endDate = item.getEndDate();
            // Shows "-" unless both dates are non-null and non-empty. When both are present, the
            // text is the two reformatted dates joined by " - ", so "a-b-c" and "d-e-f" give
            // "c/b/a - f/e/d". A non-empty date that formatDate rejects makes bind throw.
            String strFormatDate = startDate == null || startDate.length() == 0 || endDate == null || endDate.length() == 0
                    ? "-" : formatDate(item.getStartDate()) + " - " + formatDate(item.getEndDate());
            textView.setText(strFormatDate);
            // The listener is rebuilt on every bind, so it carries the item now shown rather than
            // one from an earlier use of this holder.
            itemSubscriptionHistoryBinding.getRoot().setOnClickListener(new ClickDispatcher(subscriptionHistoryAdapter, item, 21));
        }

        // Turns "year-month-day" into "day/month/year".
        public final String formatDate(String dateString) {
            // Splits on every hyphen with no limit, so only a value with exactly three parts
            // passes. "a-b" gives two parts and a value with a trailing "-x" gives four; both
            // throw IllegalArgumentException.
            List<String> parts = kotlin.text.StringsKt.split(dateString, new String[]{"-"}, false, 0);
            if (parts.size() != 3) {
                throw new IllegalArgumentException("Invalid date format: " + dateString);
            }
            String year = parts.get(0);
            String month = parts.get(1);
            // The parts are reordered but not parsed, so non-numeric or unpadded parts pass
            // through unchanged.
            return parts.get(2) + '/' + month + '/' + year;
        }
    }
}
