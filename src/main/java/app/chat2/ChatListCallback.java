/*
 * Callback contract that receives a ChatListFragment instance.
 */
package app.chat2;

import dev.quatavel.heal.features.home.chatlist.ChatListFragment;

public interface ChatListCallback {
    public abstract void onChatListAttached(ChatListFragment chatListFragment);
}
