/*
 * Supplies ViewModel creation extras lazily from an owner: its default extras when it offers a
 * default factory, otherwise CreationExtras.Empty.
 */
package dev.quatavel.heal.features.appointment.reschedule.ondemand

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The Lazy owner is resolved here, on the first request only.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
