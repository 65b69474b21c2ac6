/*
 * Describes one coupon as Moshi decodes it, with @Json mapping snake_case keys to properties.
 * Every property is non-null, so a payload that omits any key or sends null fails to decode.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coupon(
    val id: Long,
    @param:Json(name = "coupon_batch_id") val couponBatchId: Long,
    val code: String,
    @param:Json(name = "is_redeemed") val isRedeemed: Int,
    val type: String,
    @param:Json(name = "limit_status") val limitStatus: String,
    @param:Json(name = "visibility_status") val visibilityStatus: String,
    val status: String,
    @param:Json(name = "created_at") val createdAt: String,
    @param:Json(name = "updated_at") val updatedAt: String
)
