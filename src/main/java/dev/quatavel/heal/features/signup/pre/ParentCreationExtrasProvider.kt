/*
 * Returns the lazily resolved owner's default creation extras if it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty; the owner is resolved on
 * first invocation.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ParentCreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
