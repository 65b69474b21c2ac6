/*
 * Clears the radio button on one service row binding; a single stateless instance.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.binding.PaymentServiceItemBinding

internal object PaymentServiceCheckOff : Function1<PaymentServiceItemBinding, Unit> {
    override fun invoke(v: PaymentServiceItemBinding) {
        v.serviceRadio.isChecked = false
    }
}
