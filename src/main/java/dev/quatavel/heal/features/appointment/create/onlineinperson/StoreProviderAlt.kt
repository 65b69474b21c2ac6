/*
 * Resolves the lazy owner when first called and returns that owner's ViewModelStore.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProviderAlt(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
