/*
 * Forwards each call to the wrapped provider and returns whatever store owner it yields then.
 */
package dev.quatavel.heal.features.advertisement

import androidx.lifecycle.ViewModelStoreOwner

class AdsSplashScreenFragmentViewModelsDefault12(
    private val provider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
