package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.state.StateUtils

internal object ActionChatEndLambda : Function0<Any?> {
    override fun invoke(): Any? = StateUtils.stateOf(false)
}
