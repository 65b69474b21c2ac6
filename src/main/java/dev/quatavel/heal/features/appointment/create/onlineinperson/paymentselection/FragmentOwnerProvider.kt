/*
 * Returns the same fragment it was constructed with on every invocation.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
