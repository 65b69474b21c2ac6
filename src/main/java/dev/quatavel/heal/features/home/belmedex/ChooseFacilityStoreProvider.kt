/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on the first call.
 */
package dev.quatavel.heal.features.home.belmedex

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChooseFacilityStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
