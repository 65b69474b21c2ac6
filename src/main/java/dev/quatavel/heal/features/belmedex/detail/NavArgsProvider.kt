/*
 * Returns the fragment's arguments bundle, and throws IllegalStateException naming the fragment
 * when no arguments are set.
 */
package dev.quatavel.heal.features.belmedex.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
