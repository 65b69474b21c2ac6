package dev.quatavel.heal.features.home.chatlist

import app.chat2.SupportHeaderAdapter

object HeaderAdapterProvider : () -> SupportHeaderAdapter {
    override fun invoke(): SupportHeaderAdapter {
        // Each call builds a new adapter wired to the no-op callback.
        return SupportHeaderAdapter(HeaderAdapterCallback)
    }
}
