/*
 * Navigation action from the chat list to the specialist chat screen, carrying an optional
 * MidWideChatRoom. The action id is fixed, so equality and hashing depend only on the room.
 * getArguments packs the room under the key "subscriptionData".
 */
package app.chat2;

import android.os.Bundle;
import android.os.Parcelable;

import util.ObjectUtils;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ChatListNavAction implements androidx.navigation.NavDirections {
    public final int actionId;
    public final MidWideChatRoom subscriptionData;

    public ChatListNavAction() {
        // The cast selects the single-argument constructor, giving a null room.
        this((MidWideChatRoom) null);
    }

    public ChatListNavAction(MidWideChatRoom midWideChatRoom) {
        this.subscriptionData = midWideChatRoom;
        this.actionId = R.id.action_action_chatListFragment_to_chatWithSpecialistActivity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The action id is the same constant for every instance, so comparing the room is enough.
        if (!(obj instanceof ChatListNavAction)) {
            return false;
        }
        ChatListNavAction chatListNavAction = (ChatListNavAction) obj;
        if (!Intrinsics.areEqual(this.subscriptionData, chatListNavAction.subscriptionData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The put method is chosen by checking the class, not the value, so a null room is still
        // stored under the key. If MidWideChatRoom is neither Parcelable nor Serializable, the
        // bundle comes back empty.
        if (Parcelable.class.isAssignableFrom(MidWideChatRoom.class)) {
            bundle.putParcelable("subscriptionData", (Parcelable) (Object) this.subscriptionData);
        } else if (Serializable.class.isAssignableFrom(MidWideChatRoom.class)) {
            bundle.putSerializable("subscriptionData", this.subscriptionData);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        MidWideChatRoom midWideChatRoom = this.subscriptionData;
        // A null room hashes to 0, matching equals, which treats two null rooms as equal.
        return midWideChatRoom == null ? 0 : midWideChatRoom.hashCode();
    }

    @Override
    public String toString() {
        // The printed label names the generated action rather than this class.
        StringBuilder p = ObjectUtils.newBuilder("ActionActionChatListFragmentToChatWithSpecialistActivity(subscriptionData=");
        p.append(this.subscriptionData);
        p.append(')');
        return p.toString();
    }
}
