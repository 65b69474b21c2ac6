/*
 * Shows a payment service row as selected by checking its radio button; PaymentServiceUnchecked
 * reverses it.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentServiceItemBinding

internal object PaymentServiceChecked : Function1<PaymentServiceItemBinding, Unit> {
    override fun invoke(binding: PaymentServiceItemBinding) {
        binding.serviceRadio.isChecked = true
    }
}
