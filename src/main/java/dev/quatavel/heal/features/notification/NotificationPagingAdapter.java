/*
 * Shows notifications as a paged list of cards and reports taps on them. PagingDataAdapter
 * supplies items page by page, and the DiffUtil callback decides which rows are the same item and
 * which need rebinding. onCreateViewHolder inflates item_notification_child, looks up its five
 * child views and wraps them in a MultiLayoutBinding. onBindViewHolder passes each loaded item to
 * NotificationViewHolder.bind, which fills the texts and loads the image. A tap on a card finds
 * the item at that row and passes it to onItemClick.
 */
package dev.quatavel.heal.features.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import base.BaseViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import app.binding.MultiLayoutBinding;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.nav.notification.EmptyClickListener;

import model.NotificationModel;

import app.ui2.ViewExtensionsKt;

public final class NotificationPagingAdapter extends PagingDataAdapter<NotificationModel, NotificationPagingAdapter.NotificationViewHolder> {
    /**
     * Receives the tapped item. It is read when the tap happens, so it is the callback given to
     * the constructor.
     */
    public final Function1<NotificationModel, Unit> onItemClick;

    public NotificationPagingAdapter() {
        // The default callback ignores the item and returns Unit, so taps do nothing when no
        // handler is supplied.
        this(item -> Unit.INSTANCE);
    }

    public NotificationPagingAdapter(Function1<? super NotificationModel, Unit> onClick) {
        // The diff callback lets the adapter tell a moved or updated row from an inserted or
        // removed one when a new PagingData arrives.
        super(new DiffUtil.ItemCallback<NotificationModel>() {

            /**
             * @return true if both items have the same id, false otherwise.
             */
            @Override
            public boolean areItemsTheSame(NotificationModel oldItem, NotificationModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity is the id alone. For example, an item with id 7 whose message changed
                // counts as the same row, and areContentsTheSame then returns false, so that row
                // is rebound in place and not removed and re-inserted.
                return oldItem.id == newItem.id;
            }

            /**
             * @return true if both items are equal, false otherwise.
             */
            @Override
            public boolean areContentsTheSame(NotificationModel oldItem, NotificationModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Content equality depends on NotificationModel.equals. areEqual also treats two
                // nulls as equal.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        // Throws NullPointerException for a null callback. Java requires the super call first, so
        // this check can only run after it.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The cast is unchecked. The callback is only ever invoked with NotificationModel values.
        this.onItemClick = (Function1<NotificationModel, Unit>) onClick;
    }

    /**
     * Inflate the item layout and create the ViewHolder object for it.
     */
    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_notification_child, parent, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first one missing. For example, if tv_date_time is absent, id is R.id.tv_date_time
        // when the throw is reached.
        int id = R.id.iv_noti;
        ShapeableImageView ivNoti = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_noti);
        if (ivNoti != null) {
            id = R.id.tv_body;
            TextView tvBody = (TextView) ViewBindings.findChildViewById(view, R.id.tv_body);
            if (tvBody != null) {
                id = R.id.tv_date_time;
                TextView tvDateTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date_time);
                if (tvDateTime != null) {
                    id = R.id.tv_description;
                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
                    if (tvDescription != null) {
                        id = R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (tvName != null) {
                            // The layout root is cast to MaterialCardView, so a different root
                            // type throws ClassCastException here.
                            MultiLayoutBinding binding = new MultiLayoutBinding((MaterialCardView) view, ivNoti, tvBody, tvDateTime, tvDescription, tvName, 6);
                            return new NotificationViewHolder(binding);
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationModel item = getItem(position);
        // getItem returns null for a slot whose data is not loaded yet. Binding is skipped for
        // that row.
        if (item != null) {
            holder.bind(item);
        }
    }

    /**
     * The ViewHolder holds both data and view together, thus enabling us to immediately
     * know which view what data belongs to, during onBindViewHolder() step,
     * where the holder and position are provided as parameters.
     */
    public final class NotificationViewHolder extends BaseViewHolder<NotificationModel> {
        public final MultiLayoutBinding binding;

        public NotificationViewHolder(MultiLayoutBinding binding) {
            // The root card becomes the holder's itemView.
            super(binding.asMaterialCardView());
            Intrinsics.checkNotNullExpressionValue(binding.asMaterialCardView(), "binding.root");
            this.binding = binding;

            // The position is looked up when the tap happens, not stored at bind time, so the item
            // matches the list as it is now. The callback is skipped if that slot has no loaded
            // item.
            binding.asMaterialCardView().setOnClickListener(v -> AppExtensionsKt.withSafeAdapterPosition(this, position -> {
                NotificationModel item = getItem(position);
                if (item != null) {
                    onItemClick.invoke(item);
                }
                return Unit.INSTANCE;
            }));

            // The image gets its own listener, so its taps are not handled by the card.
            binding.imageView.setOnClickListener(EmptyClickListener.INSTANCE);
        }

        @Override
        public void bind(NotificationModel item) {
            // Throws NullPointerException on a null item. onBindViewHolder only calls this method
            // with a non-null item.
            Intrinsics.checkNotNullParameter(item, "item");

            ((TextView) binding.tertiaryView).setText(item.title);
            binding.primaryText.setText(item.message);
            ((TextView) binding.secondaryView).setText(item.footer);
            ((TextView) binding.primaryView).setText(item.createdAt);

            ShapeableImageView ivNoti = (ShapeableImageView) binding.imageView;
            Intrinsics.checkNotNullExpressionValue(ivNoti, "binding.ivNoti");

            String image = item.image;
            // A null image URL is passed as an empty string, and ic_launcher is given as the
            // fallback.
            ImageViewExtensionsKt.loadImageWithFallback(ivNoti, image == null ? "" : image, R.mipmap.ic_launcher);
        }
    }
}
