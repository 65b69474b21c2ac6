/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on the first call.
 */
package dev.quatavel.heal.features.appointment.reschedule.ondemand

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
