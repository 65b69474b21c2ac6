/*
 * Gives the creation extras for building view models: the owner's default extras when it
 * implements the default-factory interface, otherwise the empty extras.
 */
package dev.quatavel.heal.features.advertisement

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AdsSplashScreenFragmentViewModelsDefault4(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val ownerValue: ViewModelStoreOwner = owner.value
        val factoryOwner: HasDefaultViewModelProviderFactory? =
            (ownerValue as? HasDefaultViewModelProviderFactory)
        val extras: CreationExtras?
        if (factoryOwner != null) {
            extras = factoryOwner.defaultViewModelCreationExtras
        } else {
            extras = null
        }
        // An owner without that interface ends here with Empty, so callers never get null.
        return extras ?: CreationExtras.Empty
    }
}
