/*
 * Wraps a Fragment as a function that returns that same instance on every call.
 */
package dev.quatavel.heal.features.appointment.reschedule.ondemand

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
