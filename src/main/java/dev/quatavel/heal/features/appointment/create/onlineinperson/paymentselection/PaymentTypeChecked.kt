/*
 * Shows a payment type row as selected by checking its radio button; PaymentTypeUnchecked reverses
 * it.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentMethodItemBinding2

internal object PaymentTypeChecked : Function1<PaymentMethodItemBinding2, Unit> {
    override fun invoke(binding: PaymentMethodItemBinding2) {
        binding.paymentRadio.isChecked = true
    }
}
