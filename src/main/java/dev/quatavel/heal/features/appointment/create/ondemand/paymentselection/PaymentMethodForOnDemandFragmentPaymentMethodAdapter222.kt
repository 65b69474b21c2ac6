/*
 * Binds one LocalPaymentMethod to its row. Its label goes to the name view, and its icon, a
 * drawable resource id, goes to the pay icon image.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.binding.PaymentMethodItemBinding
import appointment.LocalPaymentMethod

class PaymentMethodForOnDemandFragmentPaymentMethodAdapter222 : Function3<PaymentMethodItemBinding, LocalPaymentMethod, Int, Unit> {
    override fun invoke(p1: PaymentMethodItemBinding, p2: LocalPaymentMethod, p3: Int) {
        p1.nameView.text = p2.label
        p1.payIcon.setImageResource(p2.icon)
    }
}
