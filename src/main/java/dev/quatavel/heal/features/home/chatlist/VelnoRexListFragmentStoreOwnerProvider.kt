/*
 * Calls the wrapped producer on each invoke, so no owner is cached here.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.ViewModelStoreOwner

class VelnoRexListFragmentStoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = producer()
}
