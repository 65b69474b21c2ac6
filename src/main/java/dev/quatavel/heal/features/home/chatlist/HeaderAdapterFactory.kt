package dev.quatavel.heal.features.home.chatlist

// No-op callback handed to the header adapter.
internal object HeaderAdapterFactory : () -> Unit {
    /**
     * As an object, every caller shares this one instance.
     */
    override fun invoke() = Unit
}
