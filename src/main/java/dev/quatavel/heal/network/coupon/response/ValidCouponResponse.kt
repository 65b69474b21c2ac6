/*
 * Pairs a required message string with its CouponData payload; neither may be null.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidCouponResponse(
    val message: String,
    val data: CouponData
)
