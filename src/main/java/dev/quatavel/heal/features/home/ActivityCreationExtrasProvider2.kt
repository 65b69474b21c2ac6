/*
 * Returns the host activity's default view-model creation extras on each call; requireActivity
 * throws when the fragment has no activity.
 */
package dev.quatavel.heal.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider2(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
