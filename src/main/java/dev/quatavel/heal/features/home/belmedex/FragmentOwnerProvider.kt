/*
 * Returns the wrapped fragment itself, typed only as Any, on every call.
 */
package dev.quatavel.heal.features.home.belmedex

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
