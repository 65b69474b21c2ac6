/*
 * Handles a failed payment by dismissing the loading dialog and navigating to the error screen
 * titled "Payment unsuccessful" with the given message.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.payment.ShowErrorFragmentAction
import androidx.navigation.fragment.findNavController

class PaymentMethodForOnDemandFragmentPaymentActivityLauncher112(
    fragment: PaymentMethodForOnDemandFragment
) : Function1<String?, Unit> {
    private val fragment: PaymentMethodForOnDemandFragment = fragment

    override fun invoke(p1: String?) {
        // The message must be non-null, because the !! throws otherwise.
        val err =  p1!!
        val action = ShowErrorFragmentAction("Payment unsuccessful", err)
        fragment.loadingDialog?.dismiss()
        fragment.findNavController().navigate(action)
    }
}
