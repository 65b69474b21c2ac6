/*
 * Fills one payment method row with its label and icon, used wherever a binder taking binding,
 * item and position is expected.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentMethodItemBinding
import appointment.LocalPaymentMethod

object PaymentMethodItemBinder : (PaymentMethodItemBinding, LocalPaymentMethod, Int) -> Unit {
    override fun invoke(binding: PaymentMethodItemBinding, item: LocalPaymentMethod, index: Int) {
        binding.nameView.text = item.label
        // item.icon must be a drawable resource id, as setImageResource requires.
        binding.payIcon.setImageResource(item.icon)
    }
}
