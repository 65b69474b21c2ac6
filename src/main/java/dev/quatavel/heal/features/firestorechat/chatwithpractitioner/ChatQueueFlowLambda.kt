package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.StateFlow
import model.ChatQueue2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Supplies a chat queue StateFlow whose starting value is null.
 */
object ChatQueueFlowLambda : () -> StateFlow<ChatQueue2?> {
    override fun invoke(): StateFlow<ChatQueue2?> = MutableStateFlow(null)
}
