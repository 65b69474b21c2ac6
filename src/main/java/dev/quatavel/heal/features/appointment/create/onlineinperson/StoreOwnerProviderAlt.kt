/*
 * Forwards each call to the wrapped owner function and keeps no copy of the owner it returns.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProviderAlt(
    private val ownerProvider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}
