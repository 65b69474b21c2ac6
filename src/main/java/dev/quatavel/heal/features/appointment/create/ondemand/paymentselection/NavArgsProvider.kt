/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException naming the
 * fragment when no arguments were set.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
