/*
 * Returns the host activity's default view-model provider factory each time it is invoked;
 * requireActivity throws if the fragment is detached.
 */
package dev.quatavel.heal.features.appointment.detail

import androidx.fragment.app.Fragment

internal class ActivityViewModelFactory(val fragment: Fragment) : () -> Any {
    override fun invoke() =
        fragment.requireActivity().defaultViewModelProviderFactory
}
