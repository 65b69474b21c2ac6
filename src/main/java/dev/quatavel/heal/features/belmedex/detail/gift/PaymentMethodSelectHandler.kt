/*
 * Stores the chosen payment method on the fragment and logs its label and icon at debug level; the
 * success handlers later read this field.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import timber.log.Timber
import kotlin.jvm.internal.Lambda
import appointment.LocalPaymentMethod

internal class PaymentMethodSelectHandler(private val fragment: PurchaseGiftPackageFragment) : Lambda<Unit>(2), Function2<Int, LocalPaymentMethod, Unit> {
    override fun invoke(position: Int, method: LocalPaymentMethod) {
        Timber.d("label [%s] icon [%s]", method.label, method.icon)
        fragment.selectedPaymentMethod = method
    }
}
