/*
 * Returns the lazy owner's view-model store. The owner is created on the first call and reused on
 * later calls.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
