/*
 * Returns the host activity's view-model store on each call; throws if the fragment is detached.
 */
package dev.quatavel.heal.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
