/*
 * Holds the details of an on-demand appointment request as one Serializable value, so the whole
 * request can be placed in a Bundle or Intent. Later steps can update its var fields, such as
 * paymentType, couponCode and skipPayment.
 */
package dev.quatavel.heal.features.appointment.create.ondemand

import java.io.Serializable

/**
 * paymentType defaults to an empty string and skipPayment to false, while norneViaDetail, both
 * package ids and couponCode default to null.
 */
data class OnDemandAppointmentUiData(
    val patientName: String,
    val patientId: String,
    val norneVia: String,
    val emrSpecialityId: String,
    val time: String,
    val fromTime: String,
    val toTime: String,
    val type: String,
    val norneViaDetail: String? = null,
    val reasonForVisit: String?,
    val appointmentDate: String,
    val attachments: List<String>?,
    var paymentType: String = "",
    var interval: Int,
    var emrFacilityId: Long,
    var packageServiceId: Long? = null,
    var packageId: Long? = null,
    var skipPayment: Boolean? = false,
    var couponCode: String? = null,
    val attachmentIds: List<Long>?
) : Serializable
