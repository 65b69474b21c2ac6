package events

/** Analytics event "appointment_chat"; its one field is always logged. */
data class AppointmentChat(
    @JvmField val isSendMessage: String,
)
