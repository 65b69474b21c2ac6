/*
 * Inflates a PaymentMethodItemBinding. Unlike the facility inflater, it asserts that the parent is
 * non-null, so a null parent throws NullPointerException.
 */
package dev.quatavel.heal.features.belmedex.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding

internal object PaymentMethodInflater : (LayoutInflater, ViewGroup?, Boolean) -> PaymentMethodItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentMethodItemBinding {
        return PaymentMethodItemBinding.inflate(inflater, parent!!, attachToParent)
    }
}
