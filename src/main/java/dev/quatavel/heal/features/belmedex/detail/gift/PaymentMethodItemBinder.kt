/*
 * Fills one payment-method row from a LocalPaymentMethod, setting the name view to its label and
 * the image view to its icon resource.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding
import appointment.LocalPaymentMethod

internal object PaymentMethodItemBinder : (PaymentMethodItemBinding, LocalPaymentMethod, Int) -> Unit {
    override fun invoke(binding: PaymentMethodItemBinding, item: LocalPaymentMethod, index: Int) {
        binding.nameView.text = item.label
        binding.payIcon.setImageResource(item.icon)
    }
}
