/*
 * Returns the fragment it was built with on every call, unchanged.
 */
package dev.quatavel.heal.features.profile

import androidx.fragment.app.Fragment

class ProfileViewModelsDefault1(private val function0: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return function0
    }
}
