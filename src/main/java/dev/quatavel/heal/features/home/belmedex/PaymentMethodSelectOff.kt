/*
 * Unchecks the row's radio button when the payment method is deselected.
 */
package dev.quatavel.heal.features.home.belmedex

import app.binding.PaymentMethodItemBinding

internal val PaymentMethodSelectOff: (PaymentMethodItemBinding) -> Unit = { b ->
    b.selectRadio.isChecked = false
}
