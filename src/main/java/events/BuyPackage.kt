package events

/** Analytics event "buy_package"; null fields are left out of the logged parameters. */
data class BuyPackage(
    @JvmField val packageDetail: String? = null,
    @JvmField val status: String? = null,
    @JvmField val choosePayment: String? = null,
)
