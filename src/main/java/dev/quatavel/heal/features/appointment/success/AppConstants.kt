package dev.quatavel.heal.features.appointment.success

/** Values the booking screens pass between them. */
object AppConstants {
    /** The kind of booking the success screen reports, as its navigation parameters carry it. */
    object BookingMode {
        val ONLINE = AppointmentType.ONLINE
        val INPERSON = AppointmentType.IN_PERSON
        val GP = AppointmentType.ON_DEMAND_GP
        val SP = AppointmentType.ON_DEMAND_SP
    }
}
