package appointment

/** An on-demand appointment moved to a new date and time, with its booking details kept. */
data class UpdateAppointment(
    val appointmentId: Long,
    val norneVia: String,
    val emrSpecialityId: String,
    val appointmentDate: String,
    val patientId: Long,
    val appointmentFromTime: String,
    val appointmentToTime: String,
    val appointmentType: String,
    val reasonForVisit: String,
    val attachments: List<String>?,
    val facilityId: Long?,
    val interval: Int,
    val emrFacilityId: Long,
    val packageServiceId: Long?,
    val packageId: Long?,
    val couponCode: String?,
)
