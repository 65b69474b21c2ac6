package app.chat2;

import dev.quatavel.heal.features.home.chatlist.MyChannelFragment;

/**
 * Single callback through which a MyChannelFragment instance is handed to its implementer.
 */
public interface MyChannelCallback {
    void onFragmentAttached(MyChannelFragment f);
}
