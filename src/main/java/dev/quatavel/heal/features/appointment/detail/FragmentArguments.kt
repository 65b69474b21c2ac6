/*
 * Yields the fragment's arguments bundle on each call, and fails fast with IllegalStateException
 * when no arguments were set.
 */
package dev.quatavel.heal.features.appointment.detail

import androidx.fragment.app.Fragment

internal class FragmentArguments(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = fragment.run {
        arguments ?: throw IllegalStateException("Fragment ${this} has null arguments")
    }

}
