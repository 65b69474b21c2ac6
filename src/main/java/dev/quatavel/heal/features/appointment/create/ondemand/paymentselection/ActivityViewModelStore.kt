/*
 * Gives the host activity's view-model store, so view models kept in it are scoped to the
 * activity.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
