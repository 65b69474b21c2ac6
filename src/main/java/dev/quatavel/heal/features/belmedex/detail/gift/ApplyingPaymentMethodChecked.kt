/*
 * Marks a payment-method row as chosen by turning its radio button on.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding

internal object ApplyingPaymentMethodChecked : (PaymentMethodItemBinding) -> Unit {
    override fun invoke(it: PaymentMethodItemBinding) {
        it.selectRadio.isChecked = true
    }
}
