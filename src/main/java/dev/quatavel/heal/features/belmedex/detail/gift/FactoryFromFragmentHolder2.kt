/*
 * Supplies a ViewModelProvider.Factory on request, preferring the lazily resolved owner's default
 * and otherwise using the factory of the captured fragment.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryFromFragmentHolder2(
    val fragment: Fragment,
    val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    // Uses the owner's default factory, or the fragment's when the owner has none.
    override fun invoke(): ViewModelProvider.Factory {
        // The Lazy is evaluated once, and every later call sees the same owner.
        val owner = this.owner.value
        val owner2 = owner as? HasDefaultViewModelProviderFactory
        return owner2?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
