/*
 * Returns the host activity's default view-model provider factory on each call; requireActivity
 * throws while the fragment is unattached.
 */
package dev.quatavel.heal.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryProvider3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
