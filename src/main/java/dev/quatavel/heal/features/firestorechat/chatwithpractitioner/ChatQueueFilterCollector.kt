package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Drops false values, and any value arriving while the adapter holder or its value is null or
 * non-empty.
 */
internal class ChatQueueFilterCollector(
    private val downstream: FlowCollector<Boolean>,
    private val activity: ChatWithPractitionerActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Logs null when the holder or its value is null.
        Timber.d("CurrentChatQueue : %b", activity.adapterHolder?.value?.isEmpty())
        // Passes the value on only when it is true and the current chat queue is empty
        if (value && activity.adapterHolder?.value?.isEmpty() == true) {
            // The dialog is shown before downstream receives the value.
            withContext(Dispatchers.Main) {
                showStartConversation(activity)
            }

            downstream.emit(value)
        }
    }
}
