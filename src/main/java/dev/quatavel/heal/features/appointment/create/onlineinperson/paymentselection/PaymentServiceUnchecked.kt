/*
 * Clears a payment service row's radio button, undoing what PaymentServiceChecked sets.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentServiceItemBinding

internal object PaymentServiceUnchecked : Function1<PaymentServiceItemBinding, Unit> {
    override fun invoke(binding: PaymentServiceItemBinding) {
        binding.serviceRadio.isChecked = false
    }
}
