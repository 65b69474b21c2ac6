/*
 * Checks the radio button of a payment method row so it shows as the chosen method.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentMethodItemBinding

object PaymentMethodItemSelector : (PaymentMethodItemBinding) -> Unit {
    override fun invoke(holder: PaymentMethodItemBinding) {
        holder.selectRadio.isChecked = true
    }
}
