/*
 * Routes row taps from two adapters, and type picks the path. Type 0 expects a
 * ChatListAdapter.ChatViewHolder as outer and its ChatListAdapter as inner, and sends the holder's
 * last bound ChatInfo to the adapter's onItemClick. Any other type expects a MidWideChatAdapter as
 * outer and one of its holders as inner, and looks up the room by the holder's position at tap
 * time.
 */
package app.chat2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.model.ChatInfo;
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    // 0: chat list item, otherwise: mid-wide chat room item
    public final int type;
    /**
     * outer and inner are untyped; their classes must match type, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object outer;
    public final Object inner;

    public ItemClickListener(Object outer, Object inner, int type) {
        this.type = type;
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void onClick(View it) {
        switch (this.type) {
            case 0: {
                ChatListAdapter.ChatViewHolder holder = (ChatListAdapter.ChatViewHolder) this.outer;
                ChatListAdapter adapter = (ChatListAdapter) this.inner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ChatInfo boundItem = holder.boundItem;
                // Null before the holder's first bind, in which case the tap is ignored.
                if (boundItem != null) {
                    adapter.onItemClick.invoke(boundItem);
                }
                break;
            }
            default: {
                MidWideChatAdapter adapter = (MidWideChatAdapter) this.outer;
                app.chat2.MidWideChatAdapter.MidWideChatViewHolder holder = (app.chat2.MidWideChatAdapter.MidWideChatViewHolder) this.inner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Function1<MidWideChatRoom, Unit> onItemClick = adapter.onItemClick;
                int position = holder.getBindingAdapterPosition();
                // NO_POSITION comes back while the holder is being removed or its data changed
                // without a layout pass, so there is no row to resolve and the tap is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                Object room = adapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(room, "getItem(bindingAdapterPosition)");
                onItemClick.invoke((MidWideChatRoom) room);
            }
        }

    }
}
