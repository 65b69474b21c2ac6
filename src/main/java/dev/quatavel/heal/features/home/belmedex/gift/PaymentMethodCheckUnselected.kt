/*
 * Marks a payment method row as not chosen by clearing its radio button.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import app.binding.PaymentMethodItemBinding

internal object PaymentMethodCheckUnselected : (PaymentMethodItemBinding) -> Unit {
    override operator fun invoke(b: PaymentMethodItemBinding) {
        b.selectRadio.isChecked = false
    }
}
