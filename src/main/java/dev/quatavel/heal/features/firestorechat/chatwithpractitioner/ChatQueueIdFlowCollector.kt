/*
 * Pipes each emitted queue id into a ChatQueueIdCollector for the activity; start suspends until
 * collection ends or is cancelled.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.Flow

class ChatQueueIdFlowCollector(
    private val flow: Flow<String?>,
    private val activity: ChatWithPractitionerActivity
) {
    suspend fun start() {
        flow.collect(ChatQueueIdCollector(activity))
    }
}
