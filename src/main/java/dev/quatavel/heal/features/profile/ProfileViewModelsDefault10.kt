/*
 * Supplies a ViewModelProvider.Factory when invoked, resolving the owner from the Lazy only then
 * and using the fragment as fallback.
 */
package dev.quatavel.heal.features.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ownerlookup.ownerOf

class ProfileViewModelsDefault10(private val fragment: Fragment, private val function0: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, else the fragment's
        val owner = ownerOf(function0) as? HasDefaultViewModelProviderFactory
        // When the owner does not implement HasDefaultViewModelProviderFactory, the safe cast
        // gives null and fragment.j() is used.
        return owner?.j() ?: fragment.j()
    }
}
