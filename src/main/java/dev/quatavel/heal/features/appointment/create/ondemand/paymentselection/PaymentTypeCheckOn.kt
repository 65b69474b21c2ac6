/*
 * Checks the radio button on one payment type row binding, the counterpart of PaymentTypeCheckOff.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.binding.PaymentMethodItemBinding2 as PaymentTypeItemBinding

internal object PaymentTypeCheckOn : Function1<PaymentTypeItemBinding, Unit> {
    override fun invoke(v: PaymentTypeItemBinding) {
        v.paymentRadio.isChecked = true
    }
}
