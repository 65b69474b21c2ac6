/*
 * Returns the fragment given at construction each time it is invoked.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment

class VelnoRexListFragmentFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
