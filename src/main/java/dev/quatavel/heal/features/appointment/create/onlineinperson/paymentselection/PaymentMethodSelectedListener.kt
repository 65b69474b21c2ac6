/*
 * Logs the chosen payment method's label and icon at debug level, then stores its type on the
 * fragment as the selected payment method.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import appointment.LocalPaymentMethod
import timber.log.Timber

class PaymentMethodSelectedListener(
    private val fragment: AppointmentPaymentMethodFragment,
) : Function2<Int, LocalPaymentMethod, Unit> {
    override fun invoke(
        position: Int,
        item: LocalPaymentMethod,
    ) {
        Timber.d("label [%s] icon [%s]", item.label, item.icon)
        fragment.selectedPaymentMethod = item.type
    }
}
