/*
 * Shows a payment method row by setting its label text and its icon, which is used as a drawable
 * resource id.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import appointment.LocalPaymentMethod
import app.binding.PaymentMethodItemBinding

internal object PaymentMethodBinder : (PaymentMethodItemBinding, LocalPaymentMethod, Int) -> Unit {
    override operator fun invoke(b: PaymentMethodItemBinding, m: LocalPaymentMethod, position: Int) {
        b.nameView.text = m.label
        b.payIcon.setImageResource(m.icon)
    }
}
