package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.extras.a_2

class CreationExtrasProviderAlt(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<a_2> {
    /**
     * Falls back to a_2.a_3.b when the owner lacks default creation extras.
     */
    override fun invoke(): a_2 = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: a_2.a_3.b
}
