/*
 * Returns the fragment given at construction each time it is invoked.
 */
package dev.quatavel.heal.features.home.belmedex

import androidx.fragment.app.Fragment

class ChooseFacilityFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
