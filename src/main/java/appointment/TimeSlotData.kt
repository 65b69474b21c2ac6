package appointment

import app.appointment.model.Timeslot2

/** The enabled time slots of one chosen day, whether the doctor shows slot times, and the visit type asked for. */
data class TimeSlotData(
    val timeslots: List<Timeslot2>,
    val isTimeslotOn: Boolean,
    val type: String,
)
