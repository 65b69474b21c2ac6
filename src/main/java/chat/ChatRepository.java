package chat;

import app.core.d_2;

import dev.quatavel.heal.features.firestorechat.model.MessageData;

import app.callback3.l;

/**
 * Call one init method before markMessageSeen, observeChatExists or createMessagePager.
 */
public interface ChatRepository {
    void initPractitionerChat(String chatId);

    void initTeleconsultationChat(String chatId);

    void markMessageSeen(long userId, MessageData messageData);

    void close();

    Object createMessagePager(long userId);

    void observeChatExists(String chatId, l<? super Boolean, d_2> callback);
}
