/*
 * Marks a payment method row as selected by checking its radio button, and PaymentMethodUncheck
 * clears it.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding
import kotlin.jvm.internal.Lambda

internal object PaymentMethodCheck : Lambda<Unit>(1), Function1<PaymentMethodItemBinding, Unit> {
    override fun invoke(it: PaymentMethodItemBinding) {
        it.selectRadio.isChecked = true
    }
}
