package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import binding.PaymentTypeItemBinding

/**
 * Only sets the radio. It stores no selected payment type.
 */
private object PaymentTypeCheckOn : Function1<PaymentTypeItemBinding, Unit> {
    override fun invoke(v: PaymentTypeItemBinding) {
        v.paymentRadio.isChecked = true
    }
}
