/*
 * Each time this no-argument callback runs, it records an appointment booking event with status
 * "cancel" through the fragment's view model.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import events.AppointmentBooking

internal class CancelTimeslotCallback(private val fragment: OnlineAppointmentFragment) : () -> Unit {
    override fun invoke() {
        fragment.onlineAppointmentViewModel.trackAppointmentBooking(AppointmentBooking(status = "cancel"))
    }
}
