/*
 * Serializable payload naming the appointment whose incoming call was rejected.
 */
package dev.quatavel.heal.notification

import java.io.Serializable

data class CallRejectPayload(
    val appointmentId: Long,
) : Serializable
