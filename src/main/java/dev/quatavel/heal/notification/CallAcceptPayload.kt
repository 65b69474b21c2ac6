/*
 * Serializable data an accepted call hands on: appointment, doctor and room.
 */
package dev.quatavel.heal.notification

import java.io.Serializable

data class CallAcceptPayload(
    val appointmentId: Long,
    val doctorName: String,
    val doctorAvatar: String,
    val roomName: String,
    val doctorId: Long,
) : Serializable
