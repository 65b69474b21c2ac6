/*
 * Yields the owner's default creation extras when it provides a default factory, or
 * CreationExtras.Empty for any other owner.
 */
package dev.quatavel.heal.features.appointment.reschedule.ondemand

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasCopy(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Resolving owner.value is put off until extras are needed.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
