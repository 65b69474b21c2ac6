/*
 * Builds a view-model factory on demand: the owner read from the holder supplies its default
 * factory when it has one, otherwise the fragment's own default factory is used.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.core.ValueHolder

class HomePurchaseGiftFragmentDefaultFactory(
    private val fragment: Fragment,
    private val ownerProducer: ValueHolder<*>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner is read on every call rather than captured at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerProducer.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
