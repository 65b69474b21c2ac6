/*
 * Casts the supplied owner to ViewModelStoreOwner on each call; a value that is not an owner
 * throws ClassCastException.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val viewModelStoreOwner: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return viewModelStoreOwner() as ViewModelStoreOwner
    }
}
