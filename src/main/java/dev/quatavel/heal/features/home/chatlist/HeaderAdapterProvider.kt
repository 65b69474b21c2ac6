package dev.quatavel.heal.features.home.chatlist

import app.chat2.SupportHeaderAdapter

/**
 * Creates the header adapter with a no-op callback.
 *
 * */
internal object HeaderAdapterProvider : () -> SupportHeaderAdapter {
    /**
     * Each call builds a new adapter, so no instance is shared between callers.
     */
    override fun invoke() = SupportHeaderAdapter(HeaderAdapterNoOp)
}
