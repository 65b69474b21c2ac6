/*
 * Returns the host activity's view-model store when invoked, and throws if the fragment has no
 * activity.
 */
package dev.quatavel.heal.features.appointment.detail

import androidx.fragment.app.Fragment

internal class ActivityViewModelStore(val fragment: Fragment) : () -> Any {
    override fun invoke() =
        fragment.requireActivity().viewModelStore
}
