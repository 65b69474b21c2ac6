/*
 * Produces a ViewModelStore by passing the lazy owner and the label owner.viewModelStore to
 * storeOf on each call.
 */
package dev.quatavel.heal.features.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import storelookup.storeOf

class ProfileViewModelsDefault3(private val function0: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return storeOf(function0, "owner.viewModelStore")
    }
}
