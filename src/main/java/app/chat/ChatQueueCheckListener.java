package app.chat;

import events.OnDutyFamilyChat;
import app.model.ChatQueueEntry;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * This handles the result of a count check on the chat queue. Field a of the result is the count
 * logged below.
 */
public final class ChatQueueCheckListener<TResult> implements q5.c {
    public final ChatWithPractitionerActivity activity;
    public final ChatQueueEntry queueRef;

    @Override
    public final void onComplete(q5.g_2 task) {
        ChatWithPractitionerActivity chatWithPractitionerActivity;
        Intrinsics.checkNotNullParameter(task, "checkTask");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("chat_with_practitioner");
        long j = ((p8.b_2) task.l()).a;
        Object[] anyArray = new Object[] { Long.valueOf(j) };
        logger.d("Found document count: %d", anyArray);
        // A nonzero count subscribes to the document named by queueRef. A zero count shows the
        // error without subscribing.
        if (((p8.b_2) task.l()).a != 0L) {
            chatWithPractitionerActivity = this.activity;
            String documentId = this.queueRef.documentId;
            ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
            // A null activity throws NullPointerException here, before any query is built.
            Objects.requireNonNull(chatWithPractitionerActivity);
            try {
                chatWithPractitionerActivity.getChatQueueRef().i(documentId).a(new ChatQueueSnapshotListener(chatWithPractitionerActivity));
            } catch (IllegalArgumentException e) {
                chatWithPractitionerActivity.getViewModel().sendEvent(new OnDutyFamilyChat(null, null, null, "fail"));
                timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
                logger2.tag("chat_with_practitioner");
                logger2.d("chat queue snapshot: %s", e.getMessage());
                chatWithPractitionerActivity.getViewModel().showError();
                logger2.e(e);
            }
        } else {
            chatWithPractitionerActivity = this.activity;
            ChatWithPractitionerActivity.Companion companion2 = ChatWithPractitionerActivity.Companion;
            chatWithPractitionerActivity.getViewModel().showError();
        }
    }

    public ChatQueueCheckListener(ChatWithPractitionerActivity activity, ChatQueueEntry queueRef) {
        this.activity = activity;
        this.queueRef = queueRef;
    }
}
