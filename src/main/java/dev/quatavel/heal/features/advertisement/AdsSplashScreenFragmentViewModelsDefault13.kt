/*
 * Returns the view model store of the lazily held owner, resolving that owner on first access.
 */
package dev.quatavel.heal.features.advertisement

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AdsSplashScreenFragmentViewModelsDefault13(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
