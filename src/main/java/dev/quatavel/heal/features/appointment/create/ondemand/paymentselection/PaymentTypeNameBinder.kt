/*
 * Binds one payment type row by showing the type's label; the position argument is accepted but
 * not used.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import appointment.PaymentType
import binding.PaymentTypeItemBinding

private object PaymentTypeNameBinder : Function3<PaymentTypeItemBinding, PaymentType, Int, Unit> {
    override fun invoke(v: PaymentTypeItemBinding, item: PaymentType, i: Int) {
        v.nameText.text = item.label
    }
}
