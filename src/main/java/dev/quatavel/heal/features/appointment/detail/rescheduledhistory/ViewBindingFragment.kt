package dev.quatavel.heal.features.appointment.detail.rescheduledhistory

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/** A bound screen (on the history screen's Hilt base, which hands it its view model) that can step back up its navigation graph. */
abstract class ViewBindingFragment<VB : ViewBinding> : Hilt_RescheduledHistoryFragment<VB>() {
    fun navigateUp() = findNavController().navigateUp()
}
