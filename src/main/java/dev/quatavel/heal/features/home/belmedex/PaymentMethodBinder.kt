/*
 * Fills a payment method row with the method's label and its icon drawable resource.
 */
package dev.quatavel.heal.features.home.belmedex

import appointment.LocalPaymentMethod
import app.binding.PaymentMethodItemBinding

internal val PaymentMethodBinder:
        (PaymentMethodItemBinding, LocalPaymentMethod, Int) -> Unit = { b, item, _ ->
    b.nameView.text = item.label
    b.payIcon.setImageResource(item.icon)
}
