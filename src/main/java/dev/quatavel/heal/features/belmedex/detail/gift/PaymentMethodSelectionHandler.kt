package dev.quatavel.heal.features.belmedex.detail.gift

import logging.AppLogger
import appointment.LocalPaymentMethod

/**
 * A row click stores the chosen method on the fragment, where the payment steps later read it.
 */
internal class PaymentMethodSelectionHandler(
    private val fragment: PurchaseGiftPackageFragment
) : (Int, LocalPaymentMethod) -> Unit {
    override fun invoke(index: Int, item: LocalPaymentMethod) {
        AppLogger.debug("label [%s] icon [%s]", item.label, item.icon)
        fragment.selectedPaymentMethod = item
    }
}
