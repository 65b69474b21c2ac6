/*
 * Supplies creation extras from the lazy owner: its default extras if it has a default factory,
 * otherwise CreationExtras.Empty. Reading owner.value creates the owner on first use.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = owner.value
        val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else null
        return extras ?: CreationExtras.Empty
    }
}
