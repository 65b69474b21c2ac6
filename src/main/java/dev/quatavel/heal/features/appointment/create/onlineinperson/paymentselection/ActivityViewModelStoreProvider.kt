/*
 * Lazily returns the host activity's ViewModelStore; requireActivity throws IllegalStateException
 * if the fragment is not attached to an activity when invoked.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    val activity = fragment.requireActivity()
    return activity.viewModelStore
  }
}
