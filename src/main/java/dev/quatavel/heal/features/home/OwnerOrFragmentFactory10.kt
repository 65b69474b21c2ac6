/*
 * Picks a view-model factory: the lazily resolved owner's default factory when the owner provides
 * one, otherwise the fragment's own default factory; reading owner.value here forces the lazy
 * owner to resolve.
 */
package dev.quatavel.heal.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerOrFragmentFactory10(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
