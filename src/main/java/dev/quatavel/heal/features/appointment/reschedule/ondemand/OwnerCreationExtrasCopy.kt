package dev.quatavel.heal.features.appointment.reschedule.ondemand

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import l7.StringDecoder

class OwnerCreationExtrasCopy(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    /**
     * Same lookup as OwnerCreationExtras: an owner without a default factory gives
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        return (StringDecoder.resolveOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
