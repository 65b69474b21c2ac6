/*
 * Inflates one payment-method row binding for the adapter, passing the inflater, the optional
 * parent and the attach flag directly to the generated inflate call.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding

internal object PaymentMethodInflater : (LayoutInflater, ViewGroup?, Boolean) -> PaymentMethodItemBinding {
    override operator fun invoke(li: LayoutInflater, p: ViewGroup?, attachToParent: Boolean): PaymentMethodItemBinding {
        return PaymentMethodItemBinding.inflate(li, p, attachToParent)
    }
}
