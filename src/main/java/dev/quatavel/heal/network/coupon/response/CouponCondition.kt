/*
 * Holds the conditions of one coupon batch. id, couponBatchId and patientType are required, the
 * other fields may be null, and corporateId takes any JSON value.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponCondition(
    val id: Long,

    @Json(name = "coupon_batch_id")
    val couponBatchId: Long,

    @Json(name = "patient_type")
    val patientType: String,

    @Json(name = "appointment_type")
    val appointmentType: String?,

    @Json(name = "corporate_id")
    val corporateId: Any?,

    @Json(name = "speciality_id")
    val specialityId: Int?,
)
