/*
 * Handles a failed coupon booking: rewrites a time-slot error, reports "fail" for the coupon,
 * stores the message on the appointment and navigates to the failure screen.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import appointment.payment.PaymentToFailNavAction
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData
import util.controller

class CouponAppointmentFailedHandler(
    fragment: AppointmentPaymentMethodFragment,
    appointment: OnlineInPersonAppointmentUiData?
) : (String) -> Unit {

    private val fragment = fragment
    private val appointment = appointment

    override fun invoke(failMsg: String) {
        // Substring match, so for example "Error: Time Slot Not Available!" also becomes "Doctor
        // is busy at selected timeslot".
        val msg = if ((failMsg as CharSequence).contains("Time Slot Not Available!")) {
            "Doctor is busy at selected timeslot"
        } else {
            failMsg
        }
        fragment.sendApplyCoupon("fail")
        fragment.loadingDialog?.dismiss()
        // Requires a non-null appointment, or !! throws NullPointerException.
        appointment!!.failMsg = msg
        val action = PaymentToFailNavAction(appointment!!)
        controller(fragment).navigate(action)
    }
}
