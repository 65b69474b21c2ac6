/*
 * Supplies the host activity's default view-model creation extras on each call; requireActivity
 * throws if the fragment is not attached.
 */
package dev.quatavel.heal.features.appointment.detail

import androidx.fragment.app.Fragment

internal class ActivityViewModelDirect(val fragment: Fragment) : () -> Any {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
