/*
 * Clears the selection on a payment method row by unchecking its radio button.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding
import kotlin.jvm.internal.Lambda

internal object PaymentMethodUncheck : Lambda<Unit>(1), Function1<PaymentMethodItemBinding, Unit> {
    override fun invoke(it: PaymentMethodItemBinding) {
        it.selectRadio.isChecked = false
    }
}
