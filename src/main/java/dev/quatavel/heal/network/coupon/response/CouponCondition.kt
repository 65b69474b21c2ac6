package dev.quatavel.heal.network.coupon.response

import kb.e_2
import kb.f_2

/**
 * The non-null properties here are exactly the ones CouponConditionJsonAdapter rejects when
 * missing or null. Changing nullability needs a matching change there.
 */
@f_2(generateAdapter = true)
data class CouponCondition(
    val id: Long,

    @e_2(name = "coupon_batch_id")
    val couponBatchId: Long,

    @e_2(name = "patient_type")
    val patientType: String,

    @e_2(name = "appointment_type")
    val appointmentType: String?,

    @e_2(name = "corporate_id")
    val corporateId: Any?,

    @e_2(name = "speciality_id")
    val specialityId: Int?,
)
