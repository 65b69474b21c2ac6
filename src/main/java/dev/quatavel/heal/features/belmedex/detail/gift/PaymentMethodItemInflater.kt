/*
 * Builds the view binding for one payment-method row, handing the inflater, parent group and
 * attach flag directly to the generated inflate call.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding

internal object PaymentMethodItemInflater : (LayoutInflater, ViewGroup, Boolean) -> PaymentMethodItemBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup, booleanValue: Boolean): PaymentMethodItemBinding {
        return PaymentMethodItemBinding.inflate(inflater, group, booleanValue)
    }
}
