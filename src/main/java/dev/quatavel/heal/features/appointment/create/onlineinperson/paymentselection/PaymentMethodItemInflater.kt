/*
 * Creates a payment method row binding through the generated inflate method. Parent may be null,
 * and attachToRoot decides whether the view is added to parent at once.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding

object PaymentMethodItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> PaymentMethodItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): PaymentMethodItemBinding {
        return PaymentMethodItemBinding.inflate(inflater, parent, attachToRoot)
    }
}
