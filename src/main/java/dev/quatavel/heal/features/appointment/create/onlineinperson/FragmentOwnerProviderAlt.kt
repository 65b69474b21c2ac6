/*
 * Returns the same fragment instance on every call, so it can serve as an owner supplier.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.fragment.app.Fragment

class FragmentOwnerProviderAlt(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
