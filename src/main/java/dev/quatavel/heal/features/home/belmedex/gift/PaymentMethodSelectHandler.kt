/*
 * Records the payment method picked in the list on the fragment, where the chosen handler later
 * reads its type, and logs its label and icon.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import appointment.LocalPaymentMethod
import timber.log.Timber

internal class PaymentMethodSelectHandler(
    private val fragment: HomePurchaseGiftFragment,
) : (Int, LocalPaymentMethod) -> Unit {

    override operator fun invoke(position: Int, m: LocalPaymentMethod) {
        Timber.d("label [%s] icon [%s]", m.label, m.icon)
        fragment.selectedPaymentMethod = m
    }
}
