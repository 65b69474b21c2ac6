/*
 * Selects a payment-method row by turning its radio button on.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding

internal object PaymentMethodItemSelected : (PaymentMethodItemBinding) -> Unit {
    override fun invoke(it: PaymentMethodItemBinding) {
        it.selectRadio.isChecked = true
    }
}
