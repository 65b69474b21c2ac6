/*
 * Creates the view binding for one payment-method row by passing the inflater, parent group and
 * attach flag straight to the generated inflate call.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding

internal object ApplyingPaymentMethodInflater : (LayoutInflater, ViewGroup, Boolean) -> PaymentMethodItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup,
        booleanValue: Boolean
    ): PaymentMethodItemBinding {
        return PaymentMethodItemBinding.inflate(inflater, group, booleanValue)
    }
}
