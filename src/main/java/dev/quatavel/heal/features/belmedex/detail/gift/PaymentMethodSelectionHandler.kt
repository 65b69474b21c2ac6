/*
 * Handles a choice from the payment-method list, given the row index and item. It logs the item's
 * label and icon, then stores the item on the fragment as selectedPaymentMethod, which the payment
 * handlers read.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import timber.log.Timber
import appointment.LocalPaymentMethod

internal class PaymentMethodSelectionHandler(
    private val fragment: PurchaseGiftPackageFragment
) : (Int, LocalPaymentMethod) -> Unit {
    override fun invoke(index: Int, item: LocalPaymentMethod) {
        Timber.d("label [%s] icon [%s]", item.label, item.icon)
        fragment.selectedPaymentMethod = item
    }
}
