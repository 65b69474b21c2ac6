/*
 * Holds one coupon's details for use with Java serialization, with amounts, values and dates all
 * kept as strings.
 */
package dev.quatavel.heal.domain.coupon.model

import java.io.Serializable

/**
 * Only discountItemType and the two facility fields are var, so they can change after
 * construction; the facility fields default to null.
 */
data class Coupon(
    val batchId: Long?,
    val benefitType: String,
    val code: String,
    val discountAmount: String,
    val expireDate: String,
    val expireOn: String,
    val type: String,
    val valueNumber: String,
    val valueUnit: String,
    val name: String,
    val description: String,

    val noCharge: Int,
    val redeemLimit: Int,
    val redeemCount: Int,

    var discountItemType: String,
    var selectedFacilityId: Long? = null,
    var selectedFacilityName: String? = null,
): Serializable {

}
