package utils

import app.model.doctor.DoctorSearch
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType

/** The kinds of booking a listed doctor offers, as the booking graph takes them. */
fun DoctorSearch.toAppointmentType(): DoctorAppointmentType = when {
    onlineBookingAvailable && inPersonBookingAvailable -> DoctorAppointmentType.Both
    onlineBookingAvailable -> DoctorAppointmentType.Online
    inPersonBookingAvailable -> DoctorAppointmentType.InPerson
    else -> DoctorAppointmentType.None
}
