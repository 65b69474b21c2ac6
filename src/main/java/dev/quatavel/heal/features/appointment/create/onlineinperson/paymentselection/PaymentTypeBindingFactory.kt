/*
 * Creates a payment type row binding by inflating it with the given inflater and optional parent,
 * passing the attach flag through, so the type list can build rows generically.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding2

internal object PaymentTypeBindingFactory :
    Function3<LayoutInflater, ViewGroup?, Boolean, PaymentMethodItemBinding2> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): PaymentMethodItemBinding2 = PaymentMethodItemBinding2.inflate(inflater, parent, attachToParent)
}
