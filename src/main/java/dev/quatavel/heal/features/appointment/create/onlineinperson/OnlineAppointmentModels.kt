package dev.quatavel.heal.features.appointment.create.onlineinperson

import appointment.Timeslot2
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.domain.profile.model.Facility
import kotlinx.coroutines.flow.Flow
import java.io.Serializable

/** The booking as the screen collects it, before it becomes the payment step's argument. */
data class Appointment2(
    val appointmentId: Long?,
    val doctorId: Long,
    val doctorName: String?,
    val fee: String?,
    val type: String?,
    val facilities: String?,
    val patient: String?,
    val reason: String,
    val patientName: String?,
    val patientHrn: String?,
    val attachments: List<Timeslot2>,
    val date: String,
    val timeslot_label: String?,
    val selectedTimeSlot: Timeslot2?,
    val isManual: Boolean = false,
    val isEdit: Boolean = false,
)

/** A patient typed in by hand rather than picked from the saved ones. */
data class CreatePatientRequest(val patientName: String, val patientHrn: String)

/** What the type and facility pickers start from. */
data class OnlineInPerson(val date: String, val doctorDetail: DoctorDetail, val appointmentType: String) : Serializable

data class AppointmentData(val facilities: List<Facility>, val selectedIndex: Facility, val doctorProfile: DoctorDetail?) : Serializable

/** The chosen appointment type with the facility and doctor its time slots are asked for. */
data class AppointmentConfig(val facility: Facility?, val doctorId: Long, val timeSlotLabelFlow: Flow<SelectedIsoDate?>? = null)

/** A chosen day (yyyy-MM-dd) and, once picked, the slot on it. */
data class SelectedIsoDate(val value: String, val slot: Timeslot2? = null) {
    fun getTimeSlot(): String = slot?.time.orEmpty()
}

/** The booking screen's two appointment types, as its type picker returns them. */
enum class AppointmentType { ONLINE, IN_PERSON }

/** The kind of booking the nav args ask for. */
enum class CreateAppointmentType { REFERRAL, CONSULTATION }
