/*
 * Supplies the fragment's arguments bundle when invoked, throwing IllegalStateException with the
 * fragment's name if no arguments were set.
 */
package dev.quatavel.heal.features.home.belmedex

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) {
            "Fragment $fragment has null arguments"
        }
    }
}
