package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Owners without a default factory get CreationExtras.Empty instead of their own extras.
     */
    override fun invoke(): CreationExtras = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
