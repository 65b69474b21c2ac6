/*
 * Wraps a fragment as a function that returns that same fragment.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.fragment.app.Fragment

private class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
