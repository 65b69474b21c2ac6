/*
 * Returns a new, empty AppointmentDayAdapter each time it is called as a function.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.appointment.navigation.AppointmentDayAdapter

internal object AppointmentDateAdapterProvider : () -> AppointmentDayAdapter {
    override operator fun invoke(): AppointmentDayAdapter {
        return AppointmentDayAdapter()
    }
}
