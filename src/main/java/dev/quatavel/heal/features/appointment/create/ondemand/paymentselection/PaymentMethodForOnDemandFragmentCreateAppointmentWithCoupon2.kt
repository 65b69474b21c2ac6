/*
 * Handles a failed coupon appointment creation by dismissing the fragment's loading dialog and
 * navigating to the error screen, passing the failure message through unchanged.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.payment.ShowErrorFragmentAction
import qn.findNavController

class PaymentMethodForOnDemandFragmentCreateAppointmentWithCoupon2(var fragment: PaymentMethodForOnDemandFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val error = p1
        val action = ShowErrorFragmentAction("", error)
        fragment.loadingDialog?.dismiss()
        fragment.findNavController().navigate(action)
    }
}
