package events

/** Analytics event "pharmacy_order_delivery"; null fields are left out of the logged parameters. */
data class PharmacyOrderDelivery(
    @JvmField val delivery: String? = null,
    @JvmField val status: String? = null,
)
