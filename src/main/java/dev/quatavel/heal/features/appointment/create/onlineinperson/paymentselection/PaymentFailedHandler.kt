/*
 * Handles a failed payment: writes the message onto the nav-args appointment, dismisses the
 * loading dialog and navigates to the failure screen.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import appointment.payment.PaymentToFailNavAction
import util.controller

class PaymentFailedHandler(
    fragment: AppointmentPaymentMethodFragment
) : (String) -> Unit {

    private val fragment = fragment

    override fun invoke(failMsg: String) {
        val navAppointment = fragment.navArgs.appointment
        // The message is stored unchanged, with no time-slot rewriting.
        navAppointment.failMsg = failMsg
        val action = PaymentToFailNavAction(navAppointment)
        fragment.loadingDialog?.dismiss()
        controller(fragment).navigate(action)
    }
}
