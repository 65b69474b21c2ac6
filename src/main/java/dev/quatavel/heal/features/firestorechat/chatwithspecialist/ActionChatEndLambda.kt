/*
 * Supplies a new MutableStateFlow holding false each time it is invoked.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import kotlinx.coroutines.flow.MutableStateFlow

internal object ActionChatEndLambda : Function0<Any?> {
    override fun invoke(): Any? = MutableStateFlow(false)
}
