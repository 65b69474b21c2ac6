/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
