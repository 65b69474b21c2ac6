/*
 * Shows chat rooms as cards with title, subtitle, description and channel image.
 * onCreateViewHolder inflates the card layout itself, finds its four child views and packs them
 * into a generic four-slot binding. bind then reads those slots back by position and casts them,
 * so the slot order set at construction must match the reads in bind. DiffUtil compares rooms by
 * id for identity and by equals for content, and no click handling is attached.
 */
package app.navigation.args;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseListAdapter;
import base.BaseViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import app.binding.MultiLayoutBinding2;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensionsKt;

/**
 * Items are stored as Object and cast to MidWideChatRoom in the diff callback, in onBindViewHolder
 * and in bind, so the submitted list must hold only that type.
 */
public final class CouponSubscriptionAdapter extends BaseListAdapter {
    public CouponSubscriptionAdapter() {
        super(
                new DiffUtil.ItemCallback() {
                    // same item when the chat room ids match
                    @Override
                    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        MidWideChatRoom model1 = (MidWideChatRoom) oldItem;
                        MidWideChatRoom model2 = (MidWideChatRoom) newItem;
                        return  model1.getChatRoomId() == model2.getChatRoomId();
                    }
                    // same contents when the rooms are equal
                    @Override
                    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        MidWideChatRoom model1 = (MidWideChatRoom) oldItem;
                        MidWideChatRoom model2 = (MidWideChatRoom) newItem;
                        // Asked only for rooms whose ids already match; a false result makes
                        // DiffUtil rebind that row.
                        return model1.equals(model2);
                    }
                });
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds item views to the parent itself, and a
        // view that already has a parent would fail when added.
        View root = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_coupon_subscription, parent, false);
        // i records the id being looked up, so the exception below names the first view found
        // missing.
        int i=R.id.iv_channel_image;
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches.
        ShapeableImageView ivChannelImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.iv_channel_image);
        if (ivChannelImage != null) {
            i = R.id.tv_description;
            TextView tvDescription =  (TextView) ViewBindings.findChildViewById(root, R.id.tv_description);
            if (tvDescription != null) {
                i = R.id.tv_sub_title;
                TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_sub_title);
                if (tvSubTitle != null) {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                    if (tvTitle != null) {
                        // Views are passed as image, description, subtitle, title, and bind reads
                        // firstView through fourthView in that same order; reordering one side
                        // puts text in the wrong view or fails the image cast. The root is cast to
                        // MaterialCardView, so the layout's root must be one.
                        return new SubscriptionViewHolder(new MultiLayoutBinding2((MaterialCardView) root, (View) ivChannelImage, tvDescription, tvSubTitle, tvTitle, 5));
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
    public final class SubscriptionViewHolder extends BaseViewHolder {
        public final MultiLayoutBinding2 binding;
        public SubscriptionViewHolder(MultiLayoutBinding2 binding2) {
            // The card root becomes the item view that RecyclerView measures, attaches and
            // recycles.
            super((MaterialCardView) binding2.root);
            Intrinsics.checkNotNullExpressionValue(binding2.root, "binding.root");
            binding=binding2;
        }
        @Override
        public final void bind(Object item2) {
            MidWideChatRoom item = (MidWideChatRoom) item2;
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) binding.fourthView).setText(item.getTitle());
            ((TextView) binding.thirdView).setText(item.getSubTitle());
            ((TextView) binding.secondView).setText(item.getDescription());
            ShapeableImageView ivChannelImage = (ShapeableImageView) binding.firstView;
            Intrinsics.checkNotNullExpressionValue(ivChannelImage, "ivChannelImage");
            // Passes the logo drawable as the fallback image for the channel picture.
            ImageViewExtensionsKt.loadImageWithFallback(ivChannelImage, item.getChatRoomImage(), R.drawable.ic_heal_circle_logo);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Looks up the entry for this position; the null check stops a null entry before it
        // reaches bind.
        MidWideChatRoom item = (MidWideChatRoom) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "data");
        holder.bind(item);
    }

}
