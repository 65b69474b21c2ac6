/*
 * Returns the fragment given at construction, the same instance on every call.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
