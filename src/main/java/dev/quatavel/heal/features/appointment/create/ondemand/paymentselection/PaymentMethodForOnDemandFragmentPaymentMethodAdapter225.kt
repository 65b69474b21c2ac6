/*
 * Handles a click on a payment-method row. It logs the row's label, type and icon, then stores the
 * type as the fragment's selected payment method, which is later read when the payment request is
 * built.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import appointment.LocalPaymentMethod
import timber.log.Timber

class PaymentMethodForOnDemandFragmentPaymentMethodAdapter225(
    private val fragment: PaymentMethodForOnDemandFragment
) : Function2<Int, LocalPaymentMethod, Unit> {
    override fun invoke(p1: Int, p2: LocalPaymentMethod) {
        Timber.Forest
            .debug("label [%s] type [%s] icon [%s]", p2.label, p2.type, p2.icon)
        fragment.selectedPaymentMethod = p2.type
    }
}
