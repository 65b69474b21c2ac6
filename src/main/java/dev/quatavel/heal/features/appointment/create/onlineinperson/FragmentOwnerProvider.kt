/*
 * Returns the fragment given at construction on every call, as a deferred owner source.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
