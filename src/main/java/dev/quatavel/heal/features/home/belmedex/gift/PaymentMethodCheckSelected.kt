/*
 * Marks a payment method row as chosen by checking its radio button.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import app.binding.PaymentMethodItemBinding

internal object PaymentMethodCheckSelected : (PaymentMethodItemBinding) -> Unit {
    override operator fun invoke(b: PaymentMethodItemBinding) {
        b.selectRadio.isChecked = true
    }
}
