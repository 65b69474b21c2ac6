/*
 * Fills the fragment's two lists once payment methods load. Each PaymentMethod is copied field for
 * field into a PaymentType and sent to the payment-type adapter. The payment-method adapter gets a
 * fixed list of two local methods that does not depend on the loaded data.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.appointment.model.PaymentMethod
import appointment.LocalPaymentMethod
import appointment.PaymentType

class PaymentMethodForOnDemandFragmentOnViewCreated21(
    private val fragment: PaymentMethodForOnDemandFragment
) : suspend (List<PaymentMethod>) -> Unit {
    override suspend fun invoke(p1: List<PaymentMethod>) {
        val methods = p1
        val apiPayments = methods.map {
            PaymentType(
                it.label,
                it.type,
                it.packageId,
                it.services
            )
            }.toMutableList()
        // Appended after mapping, so "Other", with no package and no services, is always the last
        // entry, even when the loaded list is empty.
        apiPayments.add(
            PaymentType(
                "Other",
                "Other",
                null,
                emptyList()
            ))

        fragment.paymentTypeAdapter.submitList(apiPayments)
        fragment.paymentMethodAdapter.submitList(
            listOf(
                LocalPaymentMethod(R.drawable.ic_wavepay, "wave", "wave"),
                LocalPaymentMethod(R.drawable.ic_2c2p, "2c2p", "2c2p"),
            ))
    }
}
