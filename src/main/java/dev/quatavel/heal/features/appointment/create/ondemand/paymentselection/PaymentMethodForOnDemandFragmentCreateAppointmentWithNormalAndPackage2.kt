/*
 * Handles a failed normal or package appointment creation. It tracks a "fail" event, dismisses the
 * loading dialog and navigates to the error screen with the message.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.payment.ShowErrorFragmentAction
import qn.findNavController

class PaymentMethodForOnDemandFragmentCreateAppointmentWithNormalAndPackage2(
    private val fragment: PaymentMethodForOnDemandFragment
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val error = p1
        fragment.trackEvent("fail")
        val action = ShowErrorFragmentAction(
            "",
            error
        )
        fragment.loadingDialog?.dismiss()
        fragment.findNavController().navigate(action)
    }
}
