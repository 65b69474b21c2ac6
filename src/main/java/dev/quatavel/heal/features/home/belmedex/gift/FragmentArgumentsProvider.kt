/*
 * Supplies the fragment's argument Bundle on demand, so callers need not check for null. If no
 * arguments were set, it throws IllegalStateException naming the fragment.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )
    }
}
