/*
 * Marks the row's selectRadio as checked; PaymentMethodCheckOff clears it again.
 */
package dev.quatavel.heal.features.belmedex.detail

import app.binding.PaymentMethodItemBinding

internal object PaymentMethodCheckOn : (PaymentMethodItemBinding) -> Unit {
    override fun invoke(binding: PaymentMethodItemBinding): Unit {
        binding.selectRadio.isChecked = true
        return Unit
    }
}
