package dev.quatavel.heal.features.belmedex.detail.gift

import appointment.LocalPaymentMethod
import timber.log.Timber

/** Remembers the payment method picked in the chooser on the fragment. */
class PaymentMethodSelectAction(
    val fragment: PurchaseGiftPackageFragment
) : Function2<Int, LocalPaymentMethod, Unit> {

    /**
     * The index is ignored; only the chosen item is kept on the fragment.
     */
    override fun invoke(index: Int, item: LocalPaymentMethod) {
        Timber.d("label [%s] icon [%s]", item.label, item.icon)

        fragment.selectedPaymentMethod = item
    }
}
