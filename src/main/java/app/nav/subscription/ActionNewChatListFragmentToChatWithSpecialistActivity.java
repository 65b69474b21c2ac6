/*
 * Describes one navigation action, with a single chat-room argument, for a NavController to
 * follow. getActionId gives the fixed action resource, and getArguments packs the room into a
 * Bundle under the key "subscriptionData". equals, hashCode and toString depend only on that room,
 * since the action id is the same for every instance.
 */
package app.nav.subscription;

import android.os.Bundle;
import android.os.Parcelable;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Objects;

public final class ActionNewChatListFragmentToChatWithSpecialistActivity implements NavDirections {
        public final int actionId;
        /**
         * May be null; the no-argument constructor leaves it null.
         */
        public final MidWideChatRoom subscriptionData;

        public ActionNewChatListFragmentToChatWithSpecialistActivity() {
            this(null);
        }

        public ActionNewChatListFragmentToChatWithSpecialistActivity(MidWideChatRoom subscriptionData) {
            this.subscriptionData = subscriptionData;
            this.actionId = R.id.action_newChatListFragment_to_chatWithSpecialistActivity;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return this.actionId;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The branch is chosen from the class, not the instance, so every call takes the same
            // one. A null room is still stored under the key as a null value. If the class were
            // neither Parcelable nor Serializable, the bundle would come back empty.
            if (Parcelable.class.isAssignableFrom(MidWideChatRoom.class)) {
                bundle.putParcelable("subscriptionData", (Parcelable) (Object) this.subscriptionData);
            } else if (Serializable.class.isAssignableFrom(MidWideChatRoom.class)) {
                bundle.putSerializable("subscriptionData", (Serializable) this.subscriptionData);
            }
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionNewChatListFragmentToChatWithSpecialistActivity)) {
                return false;
            }
            ActionNewChatListFragmentToChatWithSpecialistActivity actionNewChatListFragmentToChatWithSpecialistActivity = (ActionNewChatListFragmentToChatWithSpecialistActivity) other;
            return Objects.equals(this.subscriptionData, actionNewChatListFragmentToChatWithSpecialistActivity.subscriptionData);
        }

        @Override
        public int hashCode() {
            MidWideChatRoom midWideChatRoom = this.subscriptionData;
            // A null room hashes to 0, which matches equals treating two null rooms as equal.
            if (midWideChatRoom == null) {
                return 0;
            }
            return midWideChatRoom.hashCode();
        }

        @Override
        public String toString() {
            return "ActionNewChatListFragmentToChatWithSpecialistActivity(subscriptionData=" + this.subscriptionData + ')';
        }
    }
