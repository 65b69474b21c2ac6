/*
 * Produces CreationExtras on each call by reading the lazy owner and using its default extras when
 * it implements HasDefaultViewModelProviderFactory.
 */
package dev.quatavel.heal.features.home.belmedex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ChooseFacilityExtrasProvider2(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val store = owner.value
        val hasDefault = store as? HasDefaultViewModelProviderFactory
        // Otherwise the empty extras are returned.
        return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
