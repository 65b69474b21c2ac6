/*
 * Returns the ViewModelStore of the owner held in the Lazy; reading owner.value on invoke is what
 * first resolves that owner.
 */
package dev.quatavel.heal.features.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class HomeFragmentViewModelsDefault8(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    public override fun invoke(): ViewModelStore {
        val owner = this.owner.value
        val store = owner.viewModelStore
        return store
    }
}
