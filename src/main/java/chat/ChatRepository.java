/*
 * Chat operations: selecting a chat by id for one of two chat kinds, marking a message seen for a
 * user, creating a message pager, checking asynchronously whether a chat exists through a Boolean
 * callback, and closing.
 */
package chat;

import kotlin.Unit;

import dev.quatavel.heal.features.firestorechat.lifecycleaware.LifecycleAwareLiveData;
import dev.quatavel.heal.features.firestorechat.model.MessageData;

import kotlin.jvm.functions.Function1;

public interface ChatRepository {
    void initPractitionerChat(String chatId);

    void initTeleconsultationChat(String chatId);

    void markMessageSeen(long userId, MessageData messageData);

    void close();

    LifecycleAwareLiveData createMessagePager(long userId);

    void observeChatExists(String chatId, Function1<? super Boolean, Unit> callback);
}
