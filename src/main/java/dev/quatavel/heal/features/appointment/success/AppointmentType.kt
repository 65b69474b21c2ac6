/*
 * Five appointment kinds, one of which AppointmentSuccessNavParams carries.
 */
package dev.quatavel.heal.features.appointment.success

enum class AppointmentType {
    ONLINE,
    IN_PERSON,
    ON_DEMAND_GP,
    ON_DEMAND_SP,
    ONDEMAND
}
