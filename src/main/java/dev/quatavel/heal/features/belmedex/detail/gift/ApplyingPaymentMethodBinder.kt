/*
 * Fills one payment-method row from a LocalPaymentMethod, putting its label in the name view and
 * its icon resource in the image view.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding
import appointment.LocalPaymentMethod

internal object ApplyingPaymentMethodBinder : (PaymentMethodItemBinding, LocalPaymentMethod, Int) -> Unit {
    override fun invoke(binding: PaymentMethodItemBinding, item: LocalPaymentMethod, index: Int) {
        binding.nameView.text = item.label
        binding.payIcon.setImageResource(item.icon)
    }
}
