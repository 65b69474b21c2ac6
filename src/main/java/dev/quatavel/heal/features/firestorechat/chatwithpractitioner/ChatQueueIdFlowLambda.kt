/*
 * Each invocation returns a new StateFlow starting at null, so callers never share one id stream.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

object ChatQueueIdFlowLambda : () -> StateFlow<String?> {
    override fun invoke(): StateFlow<String?> = MutableStateFlow(null)
}
