/*
 * Fills a payment method row with the method's label and icon, treating icon as a drawable
 * resource id; the position is not used.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding
import kotlin.jvm.internal.Lambda
import appointment.LocalPaymentMethod

internal object PaymentMethodBinder : Lambda<Unit>(3),
    Function3<PaymentMethodItemBinding, LocalPaymentMethod, Int, Unit> {
    override fun invoke(binding: PaymentMethodItemBinding, method: LocalPaymentMethod, position: Int) {
        binding.nameView.text = method.label
        binding.payIcon.setImageResource(method.icon)
    }
}
