package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import appointment.Timeslot2
import dev.quatavel.heal.domain.doctor.model.DoctorDetail

/**
 * Picks the patient of a booking: one of the saved patients of the screen that shows it, or (with
 * the create button) a patient typed in by hand. Continue hands on to [cvPatientRegistration].
 */
class SelectPatientTypeDialog(
    val doctorDetail: DoctorDetail?,
    val typeText: String,
    val facilityName: String,
    val timeSlotText: String,
    val appointment: OnlineInPersonAppointmentUiData?,
    val timeSlot: Timeslot2?,
    private val cvPatientRegistration: () -> Unit,
    private val selectedPatient: (Int) -> Unit,
    private val showCreateButton: Boolean,
) : DialogFragment() {
    /** The tab chosen last: [SAVED_PATIENT] or [NEW_PATIENT]. */
    var selectedTabName: String = SAVED_PATIENT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val patients = (parentFragment as OnlineAppointmentFragment).patients
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(SAVED_PATIENT)
            .setSingleChoiceItems(patients.map { it.name }.toTypedArray(), -1) { _, which ->
                selectedTabName = SAVED_PATIENT
                selectedPatient(which)
            }
            .setPositiveButton("Continue") { _, _ -> cvPatientRegistration() }
        if (showCreateButton) {
            builder.setNeutralButton(NEW_PATIENT) { _, _ ->
                selectedTabName = NEW_PATIENT
                cvPatientRegistration()
            }
        }
        return builder.create()
    }

    companion object {
        const val SAVED_PATIENT = "Saved Patient"
        const val NEW_PATIENT = "New Patient"
    }
}

/** Asks where attachments come from: the camera or the gallery. */
class FullscreenDialog(
    private val context: Context,
    private val title: String,
    private val message: String,
    private val cameraAction: () -> Unit,
    private val galleryAction: () -> Unit,
) {
    fun show() {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Camera") { _, _ -> cameraAction() }
            .setNegativeButton("Gallery") { _, _ -> galleryAction() }
            .show()
    }
}

/** Lists the day's free slots; the one tapped goes to [onSelected]. */
class TimeSlotDialog(
    private val current: String,
    private val slots: List<Timeslot2>,
    private val onSelected: (Timeslot2?) -> Unit,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val free = slots.filter { !it.disable }
        return AlertDialog.Builder(requireContext())
            .setTitle("Select Time Slot")
            .setSingleChoiceItems(free.map { it.time }.toTypedArray(), free.indexOfFirst { it.time == current }) { dialog, which ->
                onSelected(free[which])
                dialog.dismiss()
            }
            .create()
    }
}

/**
 * The booking screen's type and facility picker: Online, or In-person at one of the doctor's
 * facilities. The choice goes to the booking screen through its own type and facility callbacks.
 */
class AppointmentTypeFragment2 : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onlineInPerson = requireArguments().getSerializable(ARG_ONLINE_IN_PERSON) as OnlineInPerson
        val data = requireArguments().getSerializable(ARG_APPOINTMENT_DATA) as AppointmentData
        val doctor = onlineInPerson.doctorDetail
        val facilities = if (doctor.inPersonBookingAvailable) data.facilities else emptyList()
        val labels = (if (doctor.onlineBookingAvailable) listOf(ONLINE) else emptyList()) + facilities.map { "$IN_PERSON - ${it.name}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(onlineInPerson.appointmentType)
            .setItems(labels.toTypedArray()) { _, which ->
                val screen = parentFragmentManager.fragments.filterIsInstance<OnlineAppointmentFragment>().first()
                if (labels[which] == ONLINE) {
                    ServiceTypeSelectedCallback(screen)(0, ONLINE)
                } else {
                    val index = which - (labels.size - facilities.size)
                    ServiceTypeSelectedCallback(screen)(1, IN_PERSON)
                    FacilitySelectedCallback(screen)(index, facilities[index])
                }
            }
            .create()
    }

    companion object {
        const val ARG_ONLINE_IN_PERSON = "online_in_person"
        const val ARG_APPOINTMENT_DATA = "appointment_data"
        private const val ONLINE = "Online"
        private const val IN_PERSON = "In-person"
    }
}
