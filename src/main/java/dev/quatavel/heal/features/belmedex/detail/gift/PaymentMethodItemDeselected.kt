/*
 * Deselects a payment-method row by turning its radio button off.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding

internal object PaymentMethodItemDeselected : (PaymentMethodItemBinding) -> Unit {
    override fun invoke(it: PaymentMethodItemBinding) {
        it.selectRadio.isChecked = false
    }
}
