/*
 * Supplies CreationExtras for view model creation. These are the owner's default extras when the
 * owner implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise; the
 * owner is resolved lazily on the first call.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProvider(private val ownerHolder: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val owner = ownerHolder.value

    return if(owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
  }
}
