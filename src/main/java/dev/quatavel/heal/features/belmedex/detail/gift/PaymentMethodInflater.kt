/*
 * Inflates a payment method row; unlike FacilityItemInflater, it asserts that the parent is
 * non-null, so a null parent throws NullPointerException.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding
import kotlin.jvm.internal.Lambda

internal object PaymentMethodInflater : Lambda<PaymentMethodItemBinding>(3),
    Function3<LayoutInflater, ViewGroup?, Boolean, PaymentMethodItemBinding> {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): PaymentMethodItemBinding =
        PaymentMethodItemBinding.inflate(inflater, parent!!, attachToParent)
}
