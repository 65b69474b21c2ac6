/*
 * Binds a payment type row by putting the payment method's label into nameText; checked state is
 * left to PaymentTypeChecked and PaymentTypeUnchecked.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentMethodItemBinding2
import dev.quatavel.heal.domain.appointment.model.PaymentMethod

internal object PaymentTypeBinder : Function3<PaymentMethodItemBinding2, PaymentMethod, Int, Unit> {
    override fun invoke(
        binding: PaymentMethodItemBinding2,
        item: PaymentMethod,
        position: Int,
    ) {
        binding.nameText.text = item.label
    }
}
