/*
 * Records each emitted chat queue on the activity and, when its id is non-empty, asks the
 * Firestore server to count queue documents with that id, handing the result to
 * ChatQueueCheckListener with the same queue.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import app.chat.ChatQueueCheckListener
import com.google.firebase.firestore.AggregateSource
import com.google.firebase.firestore.FieldPath
import kotlinx.coroutines.flow.FlowCollector
import model.ChatQueue2
import timber.log.Timber

class CurrentChatQueueCollector<T : Any?>(
    private val activity: ChatWithPractitionerActivity
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // The bare cast smart-casts value for the lines below; any other emitted type fails here.
        value as ChatQueue2

        Timber.tag("chat_with_practitioner")
        Timber.d("currentChatQueueFlow ; collect()")

        // Stored before the server check, so the activity holds the queue even when the id is
        // empty.
        activity.currentChatQueue = value

        Timber.tag("chat_with_practitioner")
        Timber.d("Cache id: %s", value.id)

        // AggregateSource.SERVER makes the count query the backend, not the local cache.
        if (value.id.length > 0) {
            // Count the chat queue documents with this id on the server
            activity.chatQueueRef
                .whereEqualTo(FieldPath.documentId(), value.id)
                .count()
                .get(AggregateSource.SERVER)
                .addOnCompleteListener(ChatQueueCheckListener(activity, value))
        }
    }
}
