/*
 * Clears the row's selectRadio, undoing what PaymentMethodCheckOn sets.
 */
package dev.quatavel.heal.features.belmedex.detail

import app.binding.PaymentMethodItemBinding

internal object PaymentMethodCheckOff : (PaymentMethodItemBinding) -> Unit {
    override fun invoke(binding: PaymentMethodItemBinding): Unit {
        binding.selectRadio.isChecked = false
        return Unit
    }
}
