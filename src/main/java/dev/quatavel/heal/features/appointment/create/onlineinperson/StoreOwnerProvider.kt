/*
 * Calls the wrapped function on every invocation, so this class caches no owner itself.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val ownerProvider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}
