/*
 * Lists the three appointment tab kinds plus a None value.
 */
package dev.quatavel.heal.features.appointment.listing

enum class AppointmentTabType {
    Upcoming, Completed, Cancelled, None
}
