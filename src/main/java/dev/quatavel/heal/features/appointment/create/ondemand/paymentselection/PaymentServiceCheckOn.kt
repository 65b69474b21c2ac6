/*
 * Checks the radio button on one service row binding, the counterpart of PaymentServiceCheckOff.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.binding.PaymentServiceItemBinding

internal object PaymentServiceCheckOn : Function1<PaymentServiceItemBinding, Unit> {
    override fun invoke(v: PaymentServiceItemBinding) {
        v.serviceRadio.isChecked = true
    }
}
