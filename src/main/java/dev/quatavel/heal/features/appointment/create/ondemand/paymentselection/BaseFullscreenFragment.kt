package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import dev.quatavel.heal.appbase.core.BaseFragment

/** A screen of the booking flow that fills the window and has its own back arrow. */
abstract class BaseFullscreenFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /** Leaves this screen for the one before it. */
    fun onBackPressed() {
        findNavController().popBackStack()
    }
}
