/*
 * Reads the ViewModelStore from a lazily resolved owner. The owner is resolved on the first call,
 * and each later call returns that same owner's store.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
