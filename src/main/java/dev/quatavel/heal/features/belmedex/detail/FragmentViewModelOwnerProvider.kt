/*
 * Returns the fragment it was built with, on every call.
 */
package dev.quatavel.heal.features.belmedex.detail

import androidx.fragment.app.Fragment

class FragmentViewModelOwnerProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
