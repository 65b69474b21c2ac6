/*
 * Holds one coupon entry with its parent batch nested under coupon_batch. Every property is
 * non-null, so each key must be present, and is_redeemed arrives as an Int.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponData(
    val id: Long,

    @Json(name = "coupon_batch_id")
    val couponBatchId: Long,

    val code: String,

    @Json(name = "is_redeemed")
    val isRedeemed: Int,

    val type: String,

    @Json(name = "limit_status")
    val limitStatus: String,

    @Json(name = "visibility_status")
    val visibilityStatus: String,

    val status: String,

    @Json(name = "created_at")
    val createdAt: String,

    @Json(name = "updated_at")
    val updatedAt: String,

    @Json(name = "coupon_batch")
    val couponBatch: CouponBatch,
)
