package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.extras.a_2

class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<a_2> {
    /**
     * Owners without a default factory get a_2.a_3.b instead of their own extras.
     */
    override fun invoke(): a_2 = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: a_2.a_3.b
}
