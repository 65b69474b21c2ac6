package events

/** Analytics event "appointment_booking"; null fields are left out of the logged parameters. */
data class AppointmentBooking(
    @JvmField val doctorName: String? = null,
    @JvmField val type: String? = null,
    @JvmField val choosePayment: String? = null,
    @JvmField val chooseTimeslot: String? = null,
    @JvmField val status: String? = null,
)
