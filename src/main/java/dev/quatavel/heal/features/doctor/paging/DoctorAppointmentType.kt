/*
 * Declares five appointment kinds as plain constants with no extra data.
 */
package dev.quatavel.heal.features.doctor.paging

enum class DoctorAppointmentType {
    Online,
    InPerson,
    Both,
    None,
    Ondemand
}
