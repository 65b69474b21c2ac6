/*
 * Chooses the factory for creating view models. If the lazily held owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used; otherwise the fragment's
 * default factory is used. Reading ownerHolder.value resolves the owner on the first invoke.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerDefaultViewModelFactory(
  private val fragment: Fragment,
  private val ownerHolder: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerHolder.value

    return if(owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelProviderFactory
    } else {
      fragment.defaultViewModelProviderFactory
    }
  }
}
