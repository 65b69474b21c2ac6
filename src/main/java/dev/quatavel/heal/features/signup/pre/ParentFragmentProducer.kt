/*
 * Returns, on every call, the fragment it was constructed with.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.fragment.app.Fragment

class ParentFragmentProducer(private val value: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return value
    }
}
