/*
 * Returns the fragment's arguments Bundle when invoked, and throws IllegalStateException naming
 * the fragment if no arguments were set.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
  override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
