/*
 * Returns the host activity's ViewModelStore; requireActivity throws IllegalStateException if the
 * fragment is not yet attached.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class RequireActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
