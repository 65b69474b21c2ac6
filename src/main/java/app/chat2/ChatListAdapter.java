/*
 * Displays paged ChatInfo rows in a RecyclerView and reports taps and binds back to the caller.
 * The DiffUtil callback treats two rows as the same chat when chatInfoId matches, and skips a
 * rebind only when the whole ChatInfo is equal. onCreateViewHolder inflates the row and checks
 * that every required child view exists before building an ItemChatListBinding.
 * ChatViewHolder.bind fills the avatar and doctor name, records the item, then passes the item and
 * binding to onItemBound. Taps reach ItemClickListener with type 0, which reads the holder's
 * recorded item and hands it to onItemClick.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import base.BaseViewHolder;
import app.binding.ItemChatListBinding;
import app.chat.model.ChatInfo;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChatListAdapter extends PagingDataAdapter<ChatInfo, BaseViewHolder<ChatInfo>> {
    /**
     * Called by ItemClickListener, not by this class, with the item the tapped holder last bound.
     */
    public final Function1<ChatInfo, Unit> onItemClick;
    /**
     * Called at the end of each bind; the date, last message, active dot and expire icon views are
     * set nowhere in this adapter, so this callback is where they get filled.
     */
    public final Function2<ChatInfo, ItemChatListBinding, Unit> onItemBound;

    public ChatListAdapter(final Function1<? super ChatInfo, Unit> onClick,
                           final Function2<? super ChatInfo, ? super ItemChatListBinding, Unit> onItemBound) {
        // Identity comes from chatInfoId alone, so a chat whose other fields change keeps its row
        // and is only rebound, because areContentsTheSame then sees unequal objects.
        super(new DiffUtil.ItemCallback<ChatInfo>() {

            @Override
            public boolean areContentsTheSame(ChatInfo oldItem, ChatInfo newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(ChatInfo oldItem, ChatInfo newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.chatInfoId == newItem.chatInfoId;
            }
        });
        // Only onClick is null-checked; onItemBound is stored as given and first used on the first
        // bind.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onItemClick = (Function1<ChatInfo, Unit>) onClick;
        this.onItemBound = (Function2<ChatInfo, ItemChatListBinding, Unit>) onItemBound;
    }

    @Override
    public BaseViewHolder<ChatInfo> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = ViewExtensionsKt.getLayoutInflater(parent);

        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the root's layout params resolve against it.
        View itemView = inflater.inflate(R.layout.list_item_chat_list,
                parent,
                false); // Inflate item layout
        // id is updated before each lookup so that a null result still names that view; for
        // example a missing tv_doctor_name leaves id at R.id.tv_doctor_name, and the exception
        // below reports its resource name.
        int id = R.id.iv_profile_avatar;
        ShapeableImageView ivProfileAvatar = ViewBindings.findChildViewById(itemView, id);
        if (ivProfileAvatar != null) {
            id = R.id.tv_date_time;
            TextView tvDateTime = ViewBindings.findChildViewById(itemView, id);
            if (tvDateTime != null) {
                id = R.id.tv_doctor_name;
                TextView tvDoctorName = ViewBindings.findChildViewById(itemView, id);
                if (tvDoctorName != null) {
                    id = R.id.tv_last_message;
                    TextView tvLastMessage = ViewBindings.findChildViewById(itemView, id);
                    if (tvLastMessage != null) {
                        id = R.id.view_active_dot;
                        View viewActiveDotView = ViewBindings.findChildViewById(itemView, id);
                        if (viewActiveDotView != null) {
                            id = R.id.view_expire_chat;
                            ImageView viewExpireChatView = ViewBindings.findChildViewById(itemView, id);
                            if (viewExpireChatView != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root element must be one.
                                ItemChatListBinding binding = new ItemChatListBinding((ConstraintLayout) itemView,
                                        ivProfileAvatar, tvDateTime, tvDoctorName, tvLastMessage,
                                        viewActiveDotView, viewExpireChatView);
                                return new ChatViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ChatInfo> holder, int position) {
        // The cast holds because onCreateViewHolder here returns only ChatViewHolder.
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        // With paging placeholders, getItem returns null for a position not yet loaded; the holder
        // then keeps its earlier views and boundItem.
        ChatInfo item = getItem(position);
        if (item != null) {
            chatViewHolder.bind(item);
        }
    }

    public final class ChatViewHolder extends BaseViewHolder<ChatInfo> {

        /**
         * Written in bind and read by the click listener; null until the first bind, so a tap
         * before that does nothing.
         */
        public ChatInfo boundItem;
        public final ItemChatListBinding binding;

        public ChatViewHolder(ItemChatListBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.root.setOnClickListener(
                    new ItemClickListener(this, ChatListAdapter.this, 0));
        }

        @Override
        public void bind(ChatInfo item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ItemChatListBinding binder = binding;
            // Recorded before the views are filled, so a tap goes to the item whose data is shown.
            boundItem = item;
            ShapeableImageView ivProfileAvatar = binder.avatarView;
            Intrinsics.checkNotNullExpressionValue(ivProfileAvatar, "ivProfileAvatar");
            // bg_placeholder is passed as the fallback drawable for the doctor's avatar.
            ImageViewExtensionsKt.loadImageWithFallback(
                    ivProfileAvatar,
                    item.doctorAvatar,
                    R.drawable.bg_placeholder);
            binder.doctorNameView.setText(item.doctorName);
            // Invoked last, so the callback sees avatar and name already set and may override
            // them.
            onItemBound.invoke(item, binding);
        }
    }
}
