/*
 * Returns the lazily held owner's ViewModelStore; the owner itself is resolved only when this is
 * first invoked.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(private val ownerHolder: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerHolder.value.viewModelStore
}
