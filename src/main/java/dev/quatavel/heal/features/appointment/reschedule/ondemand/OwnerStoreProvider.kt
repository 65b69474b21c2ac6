/*
 * Delegates each call to the wrapped owner function without caching the owner it returns.
 */
package dev.quatavel.heal.features.appointment.reschedule.ondemand

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerProvider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke()
    }
}
