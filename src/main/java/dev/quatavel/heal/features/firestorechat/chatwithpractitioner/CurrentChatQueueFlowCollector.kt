/*
 * Sends each current-queue emission to a CurrentChatQueueCollector for the activity; start
 * suspends until the flow ends or is cancelled.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.Flow
import model.ChatQueue2

class CurrentChatQueueFlowCollector(
    private val flow: Flow<ChatQueue2?>,
    private val activity: ChatWithPractitionerActivity
) {
    suspend fun start() {
        flow.collect(CurrentChatQueueCollector(activity))
    }
}
