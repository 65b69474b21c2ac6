/*
 * Lists appointment payment states, each carrying a string code identical to its constant name.
 */
package dev.quatavel.heal.domain.appointment.utils

enum class AppointmentPaymentStatus(
    val code: String
) {
    PENDING(code = "PENDING"),
    CONFIRMED(code = "CONFIRMED"),
    UNKNOWN(code = "UNKNOWN")
}
