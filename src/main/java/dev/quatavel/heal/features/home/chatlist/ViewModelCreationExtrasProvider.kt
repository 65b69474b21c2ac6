/*
 * Gives view model creation extras from the lazily held owner: its default extras when it has a
 * default factory, otherwise empty extras.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        owner
            .value
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
