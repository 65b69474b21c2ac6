package appointment

/** A way to pay for a booking: its name, and whether it pays only part now. */
data class PaymentType(
    val name: String,
    val isPartial: Boolean
)
