/*
 * Shows a chosen patient's name and hrn in the form, then scrolls the form's scroll view so that
 * the patient field comes into view.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.view.View
import dev.quatavel.heal.features.appointment.Patient

class PatientSelectScroller(
    private val fragment: OnlineAppointmentFragment
) : Function1<Patient, Unit> {
    override fun invoke(patient: Patient) {
        fragment.getBinding().patientName.setText(patient.name)
        fragment.getBinding().patientHrn.setText(patient.hrn)
        // Scroll the form so that the patient field comes into view
        val view = fragment.getBinding().patientField.parent.parent as View
        val top = view.top + fragment.getBinding().patientField.top
        val scrollView = fragment.getBinding().scrollView
        // Subtracting the current offsets turns scrollBy into an absolute move to (0, top): with a
        // grandparent top of 400 and a field top of 50, top is 450, and from scrollY 300 the step
        // dy is 150.
        scrollView.scrollBy(0 - scrollView.scrollX, top - scrollView.scrollY)
    }
}
