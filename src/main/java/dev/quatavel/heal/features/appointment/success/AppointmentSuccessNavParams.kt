/*
 * A Serializable navigation argument made of an appointment type plus an optional title and body,
 * both defaulting to empty.
 */
package dev.quatavel.heal.features.appointment.success

import java.io.Serializable

data class AppointmentSuccessNavParams(
    val appointmentType: AppointmentType,
    val title: String? = "",
    val body: String? = ""
): Serializable
