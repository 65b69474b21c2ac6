package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/** A screen of the booking flow (on the payment step's Hilt base, which hands it its view models) that fills the window and has its own back arrow. */
abstract class BaseFullscreenFragment<VB : ViewBinding> : Hilt_PaymentMethodForOnDemandFragment<VB>() {

    /** Leaves this screen for the one before it. */
    fun onBackPressed() {
        findNavController().popBackStack()
    }
}
