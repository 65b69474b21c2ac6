/*
 * Describes a coupon batch for Moshi decoding, with @Json mapping snake_case keys such as
 * redeem_limit to properties. Dates, amounts and value numbers are kept as raw strings. Non-null
 * properties must be present and non-null, while the nullable limits, counts, timestamps and codes
 * accept either absence or null.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponBatch(
    val id: Long,
    @param:Json(name = "batch_name_en") val batchNameEn: String,
    @param:Json(name = "batch_name_mm") val batchNameMm: String,
    @param:Json(name = "description_en") val descriptionEn: String,
    @param:Json(name = "description_mm") val descriptionMm: String,
    @param:Json(name = "effective_date") val effectiveDate: String,
    @param:Json(name = "expiration_date") val expirationDate: String,
    @param:Json(name = "redeem_limit") val redeemLimit: Int?,
    @param:Json(name = "redeem_limit_per_user") val redeemLimitPerUser: Int?,
    @param:Json(name = "discount_item_type") val discountItemType: String?,
    @param:Json(name = "redeemed_count") val redeemedCount: Int?,
    @param:Json(name = "benefit_type") val benefitType: String,
    @param:Json(name = "value_number") val valueNumber: String,
    @param:Json(name = "value_unit") val valueUnit: String,
    @param:Json(name = "coupon_type") val couponType: String?,
    val fileAttachCondition: String?,
    @param:Json(name = "created_at") val createdAt: String?,
    @param:Json(name = "updated_at") val updatedAt: String?,
    @param:Json(name = "expire_on") val expireOn: String,
    @param:Json(name = "discount_amount") val discountAmount: String,
    @param:Json(name = "no_charge") val noCharge: Int?,
    @param:Json(name = "coupon_code") val couponCode: String?,
    @param:Json(name = "couponcondition") val couponCondition: CouponCondition?
)
