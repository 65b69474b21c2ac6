/*
 * Navigation directions for opening a chat channel. The action resource id is fixed in the
 * constructor, and the channel id is the only argument, written to a Bundle under "chatChannelId".
 * Equality and hashing use only the channel id, since every instance shares the same action id.
 */
package app.nav.subscription;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

import java.util.Objects;

public final class ActionNewChatListFragmentToChatWithSpecialistFragment implements NavDirections {
        public final String chatChannelId;
        public final int actionId;

        public ActionNewChatListFragmentToChatWithSpecialistFragment(String chatChannelId) {
            this.chatChannelId = chatChannelId;
            this.actionId = R.id.action_newChatListFragment_to_chatWithSpecialistFragment;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return this.actionId;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A null channel id is stored as a null string rather than left out, so the key is
            // always present in the returned bundle.
            bundle.putString("chatChannelId", this.chatChannelId);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionNewChatListFragmentToChatWithSpecialistFragment)) {
                return false;
            }
            ActionNewChatListFragmentToChatWithSpecialistFragment actionNewChatListFragmentToChatWithSpecialistFragment = (ActionNewChatListFragmentToChatWithSpecialistFragment) other;
            // Objects.equals lets two instances with null ids compare equal.
            return Objects.equals(this.chatChannelId, actionNewChatListFragmentToChatWithSpecialistFragment.chatChannelId);
        }

        @Override
        public int hashCode() {
            return this.chatChannelId.hashCode();
        }

        @Override
        public String toString() {
            return "ActionNewChatListFragmentToChatWithSpecialistFragment(chatChannelId=" + this.chatChannelId + ')';
        }
    }
