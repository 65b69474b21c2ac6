package dev.quatavel.heal.features.home.chatlist

import app.chat2.SupportHeaderAdapter

/**
 * Each call builds a new SupportHeaderAdapter wired to HeaderAdapterClick.
 */
internal object HeaderAdapterFactory : () -> Any {
    override fun invoke(): Any {
        return SupportHeaderAdapter(HeaderAdapterClick)
    }
}
