/*
 * Describes the JSON body of a coupon detail reply so that Moshi can turn it into Kotlin objects.
 * The outer class wraps a "data" object and a "message" string. Data holds the coupon's own fields
 * plus the doctors, packages and chat channels it lists, and each nested class maps one nested
 * JSON object. Each @Json name ties a property to its exact JSON key, so a property can be renamed
 * freely, but changing the name string changes which key is read. Almost every property is
 * nullable, so readers must handle null at every level; beyond data-class equality and copy there
 * is no logic or shared state here.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.quatavel.heal.network.doctor.response.SearchDoctor

/**
 * Both fields default to null, so a reply that carries only "message" still parses, leaving data
 * null, and callers should check data before reading any coupon field.
 */
@JsonClass(generateAdapter = true)
data class NewCouponDetailResponse(
    @Json(name = "data") val data: Data? = null,
    @Json(name = "message") val message: String? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "coupon_code") val couponCode: String? = null,
        @Json(name = "applicable_ids") val applicableIds: List<Long?>? = null,
        @Json(name = "available_doctors") val availableDoctors: List<SearchDoctor?>? = null,
        @Json(name = "available_packages") val availablePackages: List<AvailablePackage?>? = null,
        @Json(name = "batch_name_en") val batchNameEn: String? = null,
        @Json(name = "batch_name_mm") val batchNameMm: String? = null,
        @Json(name = "benefit_type") val benefitType: String? = null,
        @Json(name = "coupon_employees") val couponEmployees: List<Any?>? = null,
        @Json(name = "coupon_type") val couponType: String? = null,
        @Json(name = "couponcondition") val couponCondition: CouponCondition? = null,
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
        @Json(name = "value_unit") val valueUnit: String? = null,
        @Json(name = "available_chat_channels") val availableChatChannels: List<ChatData?>?
    ) {
        // One package listed by the coupon. Price, discount and corporate values are separate
        // strings; nothing here relates or computes them from one another. category is given both
        // as a nested object and as the flat category_id and category_name, and nothing keeps the
        // two in agreement. The facilities property has no default, so Kotlin code that builds a
        // package by hand must pass it. Its element type is non-null Facility, unlike the nullable
        // elements of the other lists.
        @JsonClass(generateAdapter = true)
        data class AvailablePackage(
            @Json(name = "activate_duration") val activateDuration: Int? = null,
            @Json(name = "activate_duration_type") val activateDurationType: String? = null,
            @Json(name = "amount") val amount: String? = null,
            @Json(name = "category") val category: Category? = null,
            @Json(name = "category_id") val categoryId: Long? = null,
            @Json(name = "category_name") val categoryName: String? = null,
            @Json(name = "code") val code: Int? = null,
            @Json(name = "corporate_discount_end_date") val corporateDiscountEndDate: String? = null,
            @Json(name = "corporate_discount_percentage") val corporateDiscountPercentage: String? = null,
            @Json(name = "corporate_discount_price") val corporateDiscountPrice: String? = null,
            @Json(name = "corporate_price") val corporatePrice: String? = null,
            @Json(name = "created_at") val createdAt: String? = null,
            @Json(name = "description") val description: String? = null,
            @Json(name = "description_mm") val descriptionMm: String? = null,
            @Json(name = "digit_count") val digitCount: Int? = null,
            @Json(name = "discount_end_date") val discountEndDate: String? = null,
            @Json(name = "discount_percentage") val discountPercentage: String? = null,
            @Json(name = "discount_price") val discountPrice: String? = null,
            @Json(name = "duration") val duration: Int? = null,
            @Json(name = "duration_type") val durationType: String? = null,
            @Json(name = "gender") val gender: String? = null,
            @Json(name = "id") val id: Long? = null,
            @Json(name = "image") val image: String? = null,
            @Json(name = "is_new") val isNew: Int? = null,
            @Json(name = "is_notified") val isNotified: Int? = null,
            @Json(name = "is_notify") val isNotify: Int? = null,
            @Json(name = "level") val level: String? = null,
            @Json(name = "limit_count") val limitCount: Int? = null,
            @Json(name = "name") val name: String? = null,
            @Json(name = "name_mm") val nameMm: String? = null,
            @Json(name = "prefix") val prefix: String? = null,
            @Json(name = "price") val price: String? = null,
            @Json(name = "purchase_image") val purchaseImage: String? = null,
            @Json(name = "status") val status: Int? = null,
            @Json(name = "subtitle") val subtitle: String? = null,
            @Json(name = "subtitle_mm") val subtitleMm: String? = null,
            @Json(name = "t_and_c") val tAndC: String? = null,
            @Json(name = "t_and_c_mm") val tAndCMm: String? = null,
            @Json(name = "type") val type: String? = null,
            @Json(name = "updated_at") val updatedAt: String? = null,
            @Json(name = "facilities") val facilities: List<Facility>?
        ) {
            // deleted_at and deleted_by are typed Any?, so whatever JSON value appears is kept
            // untyped. Under Moshi's default handling, a number there becomes a Double and a
            // string stays a String.
            @JsonClass(generateAdapter = true)
            data class Category(
                @Json(name = "active") val active: Int? = null,
                @Json(name = "created_at") val createdAt: String? = null,
                @Json(name = "created_by") val createdBy: Long? = null,
                @Json(name = "deleted_at") val deletedAt: Any? = null,
                @Json(name = "deleted_by") val deletedBy: Any? = null,
                @Json(name = "id") val id: Long? = null,
                @Json(name = "name") val name: String? = null,
                @Json(name = "name_mm") val nameMm: String? = null,
                @Json(name = "type") val type: String? = null,
                @Json(name = "updated_at") val updatedAt: String? = null,
                @Json(name = "updated_by") val updatedBy: Long? = null
            )

            @JsonClass(generateAdapter = true)
            data class Facility(
                @Json(name = "id") val id: Long?,
                @Json(name = "name") val name: String?,
                @Json(name = "name_mm") val nameMm: String?,
                @Json(name = "facility_type_id") val facilityTypeId: Long?,
                @Json(name = "address") val address: String?,
                @Json(name = "address_mm") val addressMm: String?,
                @Json(name = "email") val email: String?,
                @Json(name = "website") val website: String?,
                @Json(name = "phone") val phone: String?,
                @Json(name = "location") val location: String?,
                @Json(name = "facility_type") val facilityType: String?,
                @Json(name = "photo") val photo: String?,
                @Json(name = "latitude") val latitude: String?,
                @Json(name = "longitude") val longitude: String?,
                @Json(name = "emr_id") val emrId: Int?,
                @Json(name = "bank_id") val bankId: Int?,
                @Json(name = "branch_name") val branchName: String?,
                @Json(name = "branch_name_mm") val branchNameMm: String?
            )
        }

        // The JSON key is "couponcondition", one word with no underscore, unlike its neighbours,
        // so the @Json name on the Data field must match it exactly. Every property defaults to
        // null, so a partial condition object still parses.
        @JsonClass(generateAdapter = true)
        data class CouponCondition(
            @Json(name = "appointment_type") val appointmentType: String? = null,
            @Json(name = "corporate_id") val corporateId: Long? = null,
            @Json(name = "coupon_batch_id") val couponBatchId: Long? = null,
            @Json(name = "id") val id: Long? = null,
            @Json(name = "patient_type") val patientType: String? = null,
            @Json(name = "speciality_id") val specialityId: Int? = null
        )

        // One chat channel listed by the coupon. isValid is a single nested object, while plans is
        // a list whose entries may be null. None of the properties has a default, so building a
        // ChatData in Kotlin means passing all eleven.
        @JsonClass(generateAdapter = true)
        data class ChatData(
            @Json(name = "created_at") val createdAt: String?,
            @Json(name = "description") val description: String?,
            @Json(name = "id") val id: Long?,
            @Json(name = "is_notify") val isNotify: Int?,
            @Json(name = "is_valid") val isValid: IsValid?,
            @Json(name = "photo") val photo: String?,
            @Json(name = "plans") val plans: List<Plan?>?,
            @Json(name = "speciality_id") val specialityId: Int?,
            @Json(name = "status") val status: String?,
            @Json(name = "subtitle") val subtitle: String?,
            @Json(name = "title") val title: String?
        ) {
            @JsonClass(generateAdapter = true)
            data class IsValid(
                @Json(name = "chat_channel_id") val chatChannelId: Long?,
                @Json(name = "created_at") val createdAt: String?,
                @Json(name = "id") val id: Long?,
                @Json(name = "isExpired") val isExpired: Boolean?,
                @Json(name = "patient_id") val patientId: Long?,
                @Json(name = "valid_until") val validUntil: String?
            )

            /**
             * priceAmount is a Double, unlike the package prices, which are strings, so no parsing
             * is needed. periodAmount and unit are kept separately; a value of 3 comes with
             * whatever unit string the JSON sends, and nothing here combines them.
             */
            @JsonClass(generateAdapter = true)
            data class Plan(
                @Json(name = "chat_channel_id") val chatChannelId: Long?,
                @Json(name = "created_at") val createdAt: String?,
                @Json(name = "currency") val currency: String?,
                @Json(name = "id") val id: Long?,
                @Json(name = "period_amount") val periodAmount: Int?,
                @Json(name = "price_amount") val priceAmount: Double?,
                @Json(name = "unit") val unit: String?
            )

            data class LangClass(
                @Json(name = "en") val en: String,
                @Json(name = "mm") val mm: String,
            )
        }
    }
}
