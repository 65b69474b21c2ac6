/*
 * Returns the fragment's arguments Bundle on demand and throws IllegalStateException, naming the
 * fragment, when no arguments were set.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgumentsProvider(
    val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        val args = fragment.arguments
        return args ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
