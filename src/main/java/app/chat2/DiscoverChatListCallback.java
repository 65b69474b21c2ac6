/*
 * Single callback through which a DiscoverChatListFragment instance is handed to its implementer.
 */
package app.chat2;

import dev.quatavel.heal.features.home.chatlist.DiscoverChatListFragment;

public interface DiscoverChatListCallback {
    void onFragmentAttached(DiscoverChatListFragment f);
}
