/*
 * Adds an extension on the payment method fragment that fills its payment type adapter from a
 * fetched list.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import dev.quatavel.heal.domain.appointment.model.PaymentMethod

// Appends a fallback "Other" entry to the fetched payment methods.
internal fun AppointmentPaymentMethodFragment.addOtherPaymentMethod(list: List<PaymentMethod>) {
    // Copying into a new mutable list leaves the caller's list untouched.
    val mutableList = list.toMutableList()
    mutableList.add(
        PaymentMethod(
            "",
            "Other",
            "Other",
            null,
            null,
            null,
            null,
            null,
            null,
            0,
            emptyList()
        )
    )
    // An empty input still shows the single "Other" entry, always placed last.
    paymentTypeAdapter.submitList(mutableList)
}
