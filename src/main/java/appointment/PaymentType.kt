package appointment

import dev.quatavel.heal.domain.appointment.model.Service

/**
 * A way to pay for an on-demand booking, as the payment step lists it: one of the patient's
 * packages (type PACKAGE, with its id and the services it pays for) or "Other" (a payment method).
 */
data class PaymentType(
    val label: String,
    val type: String,
    val packageId: Long?,
    val services: List<Service>
) {
    /** The name its row shows. */
    val name: String get() = label
}
