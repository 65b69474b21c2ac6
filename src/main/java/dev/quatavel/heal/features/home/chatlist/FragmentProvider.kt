/*
 * Returns the fragment given at construction each time it is invoked.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
