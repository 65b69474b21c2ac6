/*
 * Chooses the factory that creates view models for the fragment, and reads the lazily resolved
 * store owner only when a factory is requested.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the owner's default view model factory, falling back to the fragment's.
 */
class ViewModelFactoryProvider(private val fragment: Fragment, private val viewModelStoreOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = viewModelStoreOwner.value
        // A plain ViewModelStoreOwner takes the else branch, so its view models live in that
        // owner's store but are built by the fragment's factory.
        return when (storeOwner) {
            is HasDefaultViewModelProviderFactory -> {
                storeOwner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
