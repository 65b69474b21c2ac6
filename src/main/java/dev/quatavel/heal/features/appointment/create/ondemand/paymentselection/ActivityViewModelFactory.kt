/*
 * Each call reads the host activity's default view-model factory; requireActivity throws if the
 * fragment is not attached then.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
