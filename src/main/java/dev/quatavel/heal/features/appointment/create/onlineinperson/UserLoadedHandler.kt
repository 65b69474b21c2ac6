/*
 * Copies a loaded user's id, name and HRN onto the fragment and its views, and resets the
 * fragment's patient list to hold only that user.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.FragmentOnlineAppointmentBinding
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.appointment.Patient

internal class UserLoadedHandler(
    private val fragment: OnlineAppointmentFragment,
    private val binding: FragmentOnlineAppointmentBinding
) {
    suspend operator fun invoke(user: User) {
        // doctorName and userPatientId both receive the patient id as text.
        this@UserLoadedHandler.fragment.doctorName = user.patientId.toString()
        this@UserLoadedHandler.fragment.userPatientId = user.patientId.toString()
        this@UserLoadedHandler.fragment.patientName = user.name
        this@UserLoadedHandler.fragment.patientHrn = user.hospitalRegistrationNumber
        this.binding.tvPatientName.setText(user.name)
        this.binding.tvPatientHrn.setText(user.hospitalRegistrationNumber)
        // Clearing before the add keeps patients at one entry, however often a user is loaded.
        this@UserLoadedHandler.fragment.patients.clear()
        val patient = Patient(
            name = user.name,
            hrn = user.hospitalRegistrationNumber
        )
        this@UserLoadedHandler.fragment.patients.add(patient)
    }
}
