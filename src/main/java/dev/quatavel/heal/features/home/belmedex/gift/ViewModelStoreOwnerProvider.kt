/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner; a value that is not one
 * throws ClassCastException when invoked.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
