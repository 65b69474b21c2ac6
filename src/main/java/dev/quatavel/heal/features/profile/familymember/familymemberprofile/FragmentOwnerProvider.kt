/*
 * Returns the wrapped fragment itself on every call.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment,
): Function0<Any> {
    override fun invoke(): Any = fragment
}
