/*
 * Builds view-model creation extras on demand by reading the owner from the holder and using its
 * default extras, or empty extras when that owner provides none.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.ValueHolder

class HomePurchaseGiftFragmentDefaultExtras(
    private val ownerProducer: ValueHolder<*>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = ownerProducer.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
