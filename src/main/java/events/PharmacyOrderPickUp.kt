package events

/** Analytics event "pharmacy_order_pickup"; null fields are left out of the logged parameters. */
data class PharmacyOrderPickUp(
    @JvmField val pickUp: String? = null,
    @JvmField val status: String? = null,
)
