/*
 * Supplies ViewModel creation extras on demand, taken from the holder's current value when it has
 * a default factory, else Extras.Empty.instance.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.core.ValueHolder
import app.extras.Extras

class ExtrasProvider(
    private val owner: ValueHolder<*>,
): Function0<Any?> {
    override fun invoke(): Any {
        val resolveOwner = owner.value
        val factoryOwner: HasDefaultViewModelProviderFactory? = resolveOwner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: Extras.Empty.instance
    }
}
