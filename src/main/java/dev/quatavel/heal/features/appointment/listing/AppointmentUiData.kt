/*
 * Holds one appointment's timing, doctor, patient, facility and status values as a single
 * Serializable record. Its var fields, such as the date, times, doctorId and attachments, can be
 * reassigned after construction, while the val fields stay fixed.
 */
package dev.quatavel.heal.features.appointment.listing

import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover every constructor field. The last five
 * parameters have defaults, so callers may leave them out: interval and emrFacilityId start at 0,
 * and the package and coupon fields at null.
 */
data class AppointmentUiData (
    val appointmentId: Long,
    var appointmentDate: String,
    var appointmentFromTime: String,
    var appointmentToTime: String,
    val appointmentType: String,
    val appointmentCharges: String,
    var doctorId: Long,
    val doctorName: String,
    var doctorExperience: String,
    val doctorLanguage: String,
    val doctorRating : Double? = null,
    val doctorAvatar: String,
    val doctorFeeAmount: String? = null,
    var emrSpecialityId: String,
    val specialityName: String,
    var reasonForVisit: String?,
    var attachments: List<String>?,
    val norneVia: String,
    val norneViaDetail: String,
    val patientName: String,
    val patientId: Long,
    val patientHrn: String?,
    var facilityId: Long,
    val facilityName: String?,
    val facilityAddress: String?,
    val rescheduled: Boolean,
    val chatActivate: Boolean,
    val hasPharmacy: Boolean,
    val roomActivate: Boolean,
    val roomName: String,
    val reason: String,
    val reasonMessage: String,
    val remark: String?,
    var attachmentIds: List<Long>?,
    val hasOrder: Boolean,
    val drCallCount: Int,
    val reschedulable: Boolean,
    val hasRescheduled: Boolean,
    var interval: Int = 0,
    var emrFacilityId: Long = 0L,
    var packageServiceId : Long? = null,
    var packageId: Long? = null,
    var couponCode: String? = null
): Serializable {
    /** The start time, as the detail screen reads it. */
    val appointmentTime: String get() = appointmentFromTime
}
