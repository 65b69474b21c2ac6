/*
 * Checks the row's radio button when the payment method is selected.
 */
package dev.quatavel.heal.features.home.belmedex

import app.binding.PaymentMethodItemBinding

internal val PaymentMethodSelectOn: (PaymentMethodItemBinding) -> Unit = { b ->
    b.selectRadio.isChecked = true
}
