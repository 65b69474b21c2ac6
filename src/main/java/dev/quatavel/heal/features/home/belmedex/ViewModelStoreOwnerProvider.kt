/*
 * On each call, casts whatever the owner provider returns to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package dev.quatavel.heal.features.home.belmedex

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProvider: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider() as ViewModelStoreOwner
    }
}
