/*
 * Reads the lazily resolved owner on each call and returns its default creation extras when it
 * supplies defaults, otherwise CreationExtras.Empty.
 */
package dev.quatavel.heal.features.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtras19(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke() =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
