package dev.quatavel.heal.network.coupon.response

import kb.e_2
import kb.f_2

/**
 * Every property is non-null. coupon_batch is a whole CouponBatch, so that type's required fields
 * are required here too.
 */
@f_2(generateAdapter = true)
data class CouponData(
    val id: Long,

    @e_2(name = "coupon_batch_id")
    val couponBatchId: Long,

    val code: String,

    @e_2(name = "is_redeemed")
    val isRedeemed: Int,

    val type: String,

    @e_2(name = "limit_status")
    val limitStatus: String,

    @e_2(name = "visibility_status")
    val visibilityStatus: String,

    val status: String,

    @e_2(name = "created_at")
    val createdAt: String,

    @e_2(name = "updated_at")
    val updatedAt: String,

    @e_2(name = "coupon_batch")
    val couponBatch: CouponBatch,
)
