/*
 * Records the tapped payment method on the fragment, where PaymentMethodResultCallback later reads
 * its type, and logs its label and icon.
 */
package dev.quatavel.heal.features.belmedex.detail

import timber.log.Timber
import appointment.LocalPaymentMethod

internal class PaymentMethodSelectedCallback(
    private val fragment: PackageFacilityFragment
) : (Int, LocalPaymentMethod) -> Unit {
    override fun invoke(position: Int, item: LocalPaymentMethod): Unit {
        Timber.d("label [%s] icon [%s]", item.label, item.icon)
        fragment.selectedPaymentMethod = item
        return Unit
    }
}
