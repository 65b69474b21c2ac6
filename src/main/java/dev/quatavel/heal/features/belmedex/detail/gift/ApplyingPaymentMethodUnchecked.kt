/*
 * Clears a payment-method row's selection by turning its radio button off.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding

internal object ApplyingPaymentMethodUnchecked : (PaymentMethodItemBinding) -> Unit {
    override fun invoke(it: PaymentMethodItemBinding) {
        it.selectRadio.isChecked = false
    }
}
