/*
 * A function object that returns the fragment it was constructed with, on every call.
 */
package dev.quatavel.heal.features.home

import androidx.fragment.app.Fragment

internal class FragmentSelfProvider11(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
