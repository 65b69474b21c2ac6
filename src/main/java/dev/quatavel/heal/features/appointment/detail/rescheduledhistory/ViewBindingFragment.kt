package dev.quatavel.heal.features.appointment.detail.rescheduledhistory

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import dev.quatavel.heal.appbase.core.BaseFragment

/** A bound screen that can step back up its navigation graph. */
abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment<VB>() {
    fun navigateUp() = findNavController().navigateUp()
}
