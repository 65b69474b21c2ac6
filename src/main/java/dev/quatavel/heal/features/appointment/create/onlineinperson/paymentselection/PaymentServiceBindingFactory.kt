/*
 * Creates a payment service row binding by inflating it with the given inflater and optional
 * parent, passing the attach flag through, so an adapter can build rows generically.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentServiceItemBinding

internal object PaymentServiceBindingFactory :
    Function3<LayoutInflater, ViewGroup?, Boolean, PaymentServiceItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): PaymentServiceItemBinding = PaymentServiceItemBinding.inflate(inflater, parent, attachToParent)
}
