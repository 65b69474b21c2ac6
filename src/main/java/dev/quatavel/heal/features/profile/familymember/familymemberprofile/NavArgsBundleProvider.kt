/*
 * Returns the fragment's y value on each call, throwing IllegalStateException that names the
 * fragment when it is null.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment,
): Function0<Any> {
    override fun invoke(): Any = fragment.y
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
