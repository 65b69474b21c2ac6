package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.k0_2

/**
 * Store owner produced by [provider].
 *
 * */
class ViewModelStoreOwnerProvider(
    private val provider: () -> Any
) : () -> k0_2 {
    /**
     * Unchecked cast: throws ClassCastException if the provider returns anything that is not a
     * k0_2.
     */
    override fun invoke() = provider() as k0_2
}
