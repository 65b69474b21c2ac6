/*
 * Unchecks a payment type row's radio button, undoing what PaymentTypeChecked sets.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentMethodItemBinding2

internal object PaymentTypeUnchecked : Function1<PaymentMethodItemBinding2, Unit> {
    override fun invoke(binding: PaymentMethodItemBinding2) {
        binding.paymentRadio.isChecked = false
    }
}
