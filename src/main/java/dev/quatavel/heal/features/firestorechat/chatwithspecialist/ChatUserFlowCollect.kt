/*
 * Collects the flow into a ChatUserCollector for the activity; run suspends until the flow ends or
 * throws.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import kotlinx.coroutines.flow.Flow

internal class ChatUserFlowCollect(
    private val flow: Flow<Any?>,
    private val activity: ChatWithSpecialistActivity
) {
    suspend fun run() {
        flow.collect(ChatUserCollector(activity))
    }
}
