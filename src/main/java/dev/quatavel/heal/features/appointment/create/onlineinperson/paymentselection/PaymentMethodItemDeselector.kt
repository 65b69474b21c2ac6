/*
 * Clears the radio button of a payment method row so it shows as unselected.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentMethodItemBinding

object PaymentMethodItemDeselector : (PaymentMethodItemBinding) -> Unit {
    override fun invoke(holder: PaymentMethodItemBinding) {
        holder.selectRadio.isChecked = false
    }
}
