/*
 * Returns the host activity's default creation extras on each call, for building activity-scoped
 * view models; the fragment must be attached.
 */
package dev.quatavel.heal.features.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProducer(
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
