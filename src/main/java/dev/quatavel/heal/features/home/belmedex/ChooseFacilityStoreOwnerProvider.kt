/*
 * Casts whatever the wrapped function returns to ViewModelStoreOwner; any other value throws
 * ClassCastException.
 */
package dev.quatavel.heal.features.home.belmedex

import androidx.lifecycle.ViewModelStoreOwner

class ChooseFacilityStoreOwnerProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
