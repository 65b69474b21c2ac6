/*
 * Describes the coupon list response for Moshi, which generates an adapter for each of the three
 * nested classes because of generateAdapter = true. The top-level object holds a list of coupon
 * entries and a message, and each entry nests the batch it belongs to. Every property is nullable
 * with a null default, so a key missing from the JSON decodes to null instead of failing.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponListResponse(
    @Json(name = "data") val data: List<Data>? = null,
    @Json(name = "message") val message: String? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "code") val code: String? = null,
        @Json(name = "coupon_batch") val couponBatch: CouponBatch? = null,
        @Json(name = "coupon_batch_id") val couponBatchId: Long? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "id") val id: Long? = null,
        @Json(name = "is_redeemed") val isRedeemed: Int? = null,
        @Json(name = "limit_status") val limitStatus: String? = null,
        @Json(name = "status") val status: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "updated_at") val updatedAt: String? = null,
        @Json(name = "visibility_status") val visibilityStatus: String? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class CouponBatch(
            @Json(name = "applicable_ids") val applicableIds: List<Long>? = null,
            @Json(name = "batch_name_en") val batchNameEn: String? = null,
            @Json(name = "batch_name_mm") val batchNameMm: String? = null,
            @Json(name = "benefit_type") val benefitType: String? = null,
            @Json(name = "coupon_employees") val couponEmployees: List<Any>? = null,
            @Json(name = "coupon_type") val couponType: String? = null,
            @Json(name = "created_at") val createdAt: String? = null,
            @Json(name = "description_en") val descriptionEn: String? = null,
            @Json(name = "description_mm") val descriptionMm: String? = null,
            @Json(name = "discount_amount") val discountAmount: String? = null,
            @Json(name = "discount_item_type") val discountItemType: String? = null,
            @Json(name = "effective_date") val effectiveDate: String? = null,
            @Json(name = "expiration_date") val expirationDate: String? = null,
            @Json(name = "expire_on") val expireOn: String? = null,
            @Json(name = "id") val id: Long? = null,
            @Json(name = "is_notified") val isNotified: Int? = null,
            @Json(name = "is_notify") val isNotify: Int? = null,
            @Json(name = "no_charge") val noCharge: Int? = null,
            @Json(name = "redeem_limit") val redeemLimit: Int? = null,
            @Json(name = "redeem_limit_per_user") val redeemLimitPerUser: Int? = null,
            @Json(name = "redeemed_count") val redeemedCount: Int? = null,
            @Json(name = "status") val status: String? = null,
            @Json(name = "updated_at") val updatedAt: String? = null,
            @Json(name = "value_number") val valueNumber: String? = null,
            @Json(name = "value_unit") val valueUnit: String? = null
        )
    }
}
