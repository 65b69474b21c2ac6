/*
 * Calls the given function on every request, so the owner is looked up again each time instead of
 * being cached.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProvider: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke()
}
