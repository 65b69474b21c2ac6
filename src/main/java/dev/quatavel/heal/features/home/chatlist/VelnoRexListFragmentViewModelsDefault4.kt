/*
 * Supplies the creation extras for a view model: it takes the default extras of the owner in the
 * holder when that owner offers them, and empty extras otherwise.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.extras.Extras
import app.core.ValueHolder
import kotlin.jvm.internal.Lambda
import app.callback3.Function0

class VelnoRexListFragmentViewModelsDefault4(private val ownerLazy: ValueHolder<*>) : Lambda<Extras>(0), Function0<Extras> {
    override fun invoke(): Extras {
        // The owner is read from the holder on each call, not captured at construction.
        val owner = ownerLazy.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // Falls back to empty extras when the owner supplies none
            return owner.defaultViewModelCreationExtras ?: Extras.Empty.INSTANCE
        }
        return Extras.Empty.INSTANCE
    }
}
