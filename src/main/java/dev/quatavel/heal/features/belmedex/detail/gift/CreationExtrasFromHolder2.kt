/*
 * Supplies CreationExtras lazily, reaching the ViewModelStoreOwner only at invocation time rather
 * than when this holder is constructed.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFromHolder2(
    val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    // Falls back to empty extras when the owner supplies no defaults.
    override fun invoke(): CreationExtras {
        // The first access to value runs the Lazy initializer, and any exception it throws
        // propagates out of invoke.
        val owner = this.owner.value
        val owner2 = owner as? HasDefaultViewModelProviderFactory
        return owner2?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
