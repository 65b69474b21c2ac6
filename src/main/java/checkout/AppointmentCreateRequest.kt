package checkout

/** What the payment page needs for a created appointment: its id, the payment method, and the package service or coupon paid with. */
data class AppointmentCreateRequest(
    val appointmentId: Long,
    val paymentMethod: String,
    val packageSaleServiceId: Long?,
    val couponCode: String?,
)
