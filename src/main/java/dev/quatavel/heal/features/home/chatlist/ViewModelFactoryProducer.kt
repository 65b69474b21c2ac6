/*
 * Picks the view-model factory. The lazy owner's default factory is used when the owner provides
 * one; otherwise the fragment's default factory is returned.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        val factoryOwner = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner else null
        if (factoryOwner != null) {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
            // A null factory from the owner is treated the same as an owner without one.
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Reached when the owner is not a HasDefaultViewModelProviderFactory or gave no factory.
        return fragment.defaultViewModelProviderFactory
    }
}
