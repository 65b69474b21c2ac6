package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

/**
 * Binds list_item_chat_list, a chat row of the chat lists: the doctor's avatar and name, the last message and its
 * time, the unread dot and the expired mark, on a card whose border tells an active chat from an expired one.
 * ChatListAdapter looks the views up and builds it; the tabs' row binders name the card and texts as below.
 */
public final class ItemChatListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final TextView messageDate;
    @NonNull
    public final TextView doctorNameView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View viewActiveDot;
    @NonNull
    public final ImageView viewExpireChat;
    /** The row's card (card_chat), under the names the tabs' binders use. */
    @NonNull
    public final MaterialCardView card, cardView, cardChat;
    /** The last message and its time, under the names the tabs' binders use. */
    @NonNull
    public final TextView textMessage, textLastMessage, dateText, textDate, textLastDate;

    public ItemChatListBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView avatarView,
                               @NonNull TextView messageDate, @NonNull TextView doctorNameView,
                               @NonNull TextView messageText, @NonNull View viewActiveDot,
                               @NonNull ImageView viewExpireChat) {
        this.root = root;
        this.avatarView = avatarView;
        this.messageDate = messageDate;
        this.doctorNameView = doctorNameView;
        this.messageText = messageText;
        this.viewActiveDot = viewActiveDot;
        this.viewExpireChat = viewExpireChat;
        this.card = this.cardView = this.cardChat = root.findViewById(R.id.card_chat);
        this.textMessage = this.textLastMessage = messageText;
        this.dateText = this.textDate = this.textLastDate = messageDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
