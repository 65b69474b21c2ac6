/*
 * Provides a fresh MutableStateFlow holding null on each invocation, typed as read-only StateFlow,
 * so separate calls never share state.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.StateFlow
import model.ChatQueue2
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model.ChatQueue
import kotlinx.coroutines.flow.MutableStateFlow

object ChatQueueFlowLambda : () -> StateFlow<ChatQueue?> {
    override fun invoke(): StateFlow<ChatQueue?> = MutableStateFlow(null)
}
