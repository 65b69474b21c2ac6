/*
 * Handles the result of a count query on the chat queue and, when the count is non-zero, starts
 * watching the queue document whose id is queueRef.value. A failed query or a count of zero shows
 * the error through the view model. Any existing snapshot registration is removed before the new
 * one is added, so repeated checks do not stack listeners. The new registration is stored on the
 * activity, and its events go to ChatQueueSnapshotListener.
 */
package app.chat;

import events.OnDutyFamilyChat;
import model.ChatQueue2;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * This handles the result of a count check on the chat queue. The result's getCount() is the count
 * logged below.
 */
public final class ChatQueueCheckListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.firestore.AggregateQuerySnapshot> {
    public final ChatWithPractitionerActivity activity;
    /**
     * Its value is used as the document id in the chat queue collection.
     */
    public final ChatQueue2 queueRef;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.firestore.AggregateQuerySnapshot> task) {
        ChatWithPractitionerActivity chatWithPractitionerActivity;
        Intrinsics.checkNotNullParameter(task, "checkTask");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("chat_with_practitioner");
        // A failed task returns before the count is read, because getResult() on an unsuccessful
        // Task throws.
        if (!task.isSuccessful()) {
            this.activity.getViewModel().showError();
            return;
        }
        long j = task.getResult().getCount();
        Object[] anyArray = new Object[] { Long.valueOf(j) };
        logger.d("Found document count: %d", anyArray);
        // Any non-zero count, such as 1 or 5, starts listening; exactly 0 goes to the error
        // branch.
        if (task.getResult().getCount() != 0L) {
            chatWithPractitionerActivity = this.activity;
            String documentId = this.queueRef.value;
            ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
            // Throws NullPointerException here if the listener was built with a null activity.
            Objects.requireNonNull(chatWithPractitionerActivity);
            try {
                if (chatWithPractitionerActivity.getChatQueueRegistration() != null) chatWithPractitionerActivity.getChatQueueRegistration().remove();
                chatWithPractitionerActivity.setChatQueueRegistration(chatWithPractitionerActivity.getChatQueueRef().document(documentId).addSnapshotListener(new ChatQueueSnapshotListener(chatWithPractitionerActivity)));
            } catch (IllegalArgumentException e) {
                // The old registration was already removed before the exception, and the setter
                // was not reached, so the field still holds the removed registration. A fail
                // status is sent, logged and shown as an error.
                chatWithPractitionerActivity.getViewModel().updateStatus(new OnDutyFamilyChat(null, null, null, "fail"));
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

    public ChatQueueCheckListener(ChatWithPractitionerActivity activity, ChatQueue2 queueRef) {
        this.activity = activity;
        this.queueRef = queueRef;
    }
}
