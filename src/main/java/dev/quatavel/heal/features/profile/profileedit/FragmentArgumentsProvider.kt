/*
 * Returns the fragment's arguments Bundle on each call, and throws IllegalStateException instead
 * of returning null when none were set.
 */
package dev.quatavel.heal.features.profile.profileedit

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    }
}
