package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.StateFlow
import model.ChatQueue2
import util.CoroutineUtils

/**
 * Supplies a chat queue StateFlow whose starting value is null.
 */
object ChatQueueFlowLambda : () -> StateFlow<ChatQueue2?> {
    override fun invoke(): StateFlow<ChatQueue2?> = CoroutineUtils.createStateFlow(null)
}
