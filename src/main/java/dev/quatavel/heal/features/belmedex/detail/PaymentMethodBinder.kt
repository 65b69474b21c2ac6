/*
 * Fills one payment method row by putting the label into nameView and the icon resource into
 * payIcon. The position argument is ignored.
 */
package dev.quatavel.heal.features.belmedex.detail

import app.binding.PaymentMethodItemBinding
import appointment.LocalPaymentMethod

internal object PaymentMethodBinder : (PaymentMethodItemBinding, LocalPaymentMethod, Int) -> Unit {
    override fun invoke(binding: PaymentMethodItemBinding, item: LocalPaymentMethod, position: Int): Unit {
        binding.nameView.text = item.label
        binding.payIcon.setImageResource(item.icon)
        return Unit
    }
}
