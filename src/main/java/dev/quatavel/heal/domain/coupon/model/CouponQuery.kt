/*
 * Carries the criteria for a coupon lookup, needing only type and patientId.
 */
package dev.quatavel.heal.domain.coupon.model

import java.io.Serializable

data class CouponQuery(
    val type: String,
    val appointmentType: String?,
    val specialityId: Int?,
    val doctorId: Long?,
    val packageId: Long?,
    val patientId: Long,

    var selectedFacilityId: Long? = 0,
    var selectedFacilityName: String? = null,
): Serializable {
}
