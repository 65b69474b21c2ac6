/*
 * Handles a tapped patient row by writing the row position into the fragment's doctorId and
 * showing the patient's name and hrn in the form.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import dev.quatavel.heal.features.appointment.Patient

class PatientItemClickHandler(
    private val fragment: OnlineAppointmentFragment
) : Function2<Int, Patient, Unit> {
    override fun invoke(position: Int, item: Patient) {
        fragment.doctorId = position.toLong()
        fragment.getBinding().patientName.setText(item.name)
        fragment.getBinding().patientHrn.setText(item.hrn)
    }
}
