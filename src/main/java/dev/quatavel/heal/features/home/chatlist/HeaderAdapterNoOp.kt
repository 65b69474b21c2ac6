package dev.quatavel.heal.features.home.chatlist

/**
 * No-op callback passed to the header adapter.
 */
internal object HeaderAdapterNoOp : () -> Unit {
    /**
     * Returns Unit. Used where a callback is required but no action is wanted.
     */
    override fun invoke() = Unit
}
