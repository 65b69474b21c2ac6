package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.appointment.model.Timeslot2
import app.error2.ErrorMapper
import appointment.Day
import appointment.DayTimeslotDate

/** The booking screen's day strip state under the view model's names: its first free slot is timeslots. */
internal fun dayTimeslotDate(days: List<Day>, timeslots: Timeslot2?, dates: String, isTimeslotOn: Boolean, type: String) =
    DayTimeslotDate(days, timeslots, dates, isTimeslotOn, type)

/** The text the booking screen shows for a failure. */
internal operator fun ErrorMapper.invoke(error: Throwable): String = map(error)
