/*
 * Chooses the factory used to create view models. It reads the lazily held owner and uses that
 * owner's default factory when it has one, otherwise the fragment's own default factory.
 */
package dev.quatavel.heal.features.advertisement

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AdsSplashScreenFragmentViewModelsDefault10(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerValue: ViewModelStoreOwner = owner.value
        val factoryOwner: HasDefaultViewModelProviderFactory? =
            (ownerValue as? HasDefaultViewModelProviderFactory)
        val factory: ViewModelProvider.Factory?
        if (factoryOwner != null) {
            factory = factoryOwner.defaultViewModelProviderFactory
        } else {
            factory = null
        }
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
