/*
 * Reads the fragment's arguments Bundle at call time and throws IllegalStateException naming the
 * fragment when no arguments were set.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
