/*
 * Clears a row's selection by unchecking its radio button. The binding must be non-null.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.binding.PaymentMethodItemBinding

class PaymentMethodForOnDemandFragmentPaymentMethodAdapter224 : Function1<PaymentMethodItemBinding?, Unit> {
    override fun invoke(p1: PaymentMethodItemBinding?) {
        p1!!.selectRadio.isChecked = false
    }
}
