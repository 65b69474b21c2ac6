/*
 * Returns the same fragment it was built with on every call.
 */
package dev.quatavel.heal.features.signup

import androidx.fragment.app.Fragment

class FragmentOwnerFallbackProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
