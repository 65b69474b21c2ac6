package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProviderAlt(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Falls back to CreationExtras.Empty when the owner lacks default creation extras.
     */
    override fun invoke(): CreationExtras = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
