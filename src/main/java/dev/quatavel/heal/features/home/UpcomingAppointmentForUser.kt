/*
 * Requests the upcoming appointment for a user's patient id through the home view model. The
 * success and error callbacks it wires in update the given binding.
 */
package dev.quatavel.heal.features.home

import app.binding.HomeBinding
import dev.quatavel.heal.domain.profile.model.User
import kotlinx.coroutines.CoroutineScope

internal inline fun HomeFragment.upcomingAppointmentForUser(
    user: User,
    binding: HomeBinding,
    scope: CoroutineScope
) {
    // The id goes to a string and back to a Long, so a patientId whose text is not a valid Long
    // makes toLong throw NumberFormatException.
    val patientId = user.patientId.toString()
    getHomeViewModel().getUpcomingAppointment(
        appointmentId = patientId.toLong(),
        onSuccess = UpcomingAppointmentCallback(
            binding,
            this,
            scope
        ),
        onError = UpcomingAppointmentErrorCallback(binding)
    )
}
