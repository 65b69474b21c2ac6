/*
 * Handles a failed booking without a coupon: rewrites a time-slot error, stores the message on the
 * appointment, then navigates to the failure screen.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import appointment.payment.PaymentToFailNavAction
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData
import util.controller

class NormalAppointmentFailedHandler(
    fragment: AppointmentPaymentMethodFragment,
    appointment: OnlineInPersonAppointmentUiData?
) : (String) -> Unit {

    private val fragment = fragment
    private val appointment = appointment

    override fun invoke(failMsg: String) {
        // Substring match: any message containing "Time Slot Not Available!" becomes "Doctor is
        // busy at selected timeslot".
        val msg = if ((failMsg as CharSequence).contains("Time Slot Not Available!")) {
            "Doctor is busy at selected timeslot"
        } else {
            failMsg
        }

        fragment.loadingDialog?.dismiss()
        // The appointment must be non-null, or !! throws NullPointerException.
        appointment!!.failMsg = msg
        val action = PaymentToFailNavAction(appointment!!)
        controller(fragment).navigate(action)
    }
}
