/*
 * Models the JSON body of a coupon detail reply as a tree of immutable Moshi-mapped value classes:
 * an envelope with a message and one Data record, which nests lists of packages and doctors, each
 * package's Category, and a single CouponCondition. Parsing runs top-down in one pass, with each
 * generated adapter handing nested fields to the nested type's adapter. Nothing here computes or
 * validates. Every property is nullable with a null default, so callers must null-check each
 * level. Amounts, dates and flags stay as the payload's raw strings and integers.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.quatavel.heal.network.doctor.response.SearchDoctor

@JsonClass(generateAdapter = true)
data class CouponDetailResponse(
    @Json(name = "data")
    val data: Data? = null,
    @Json(name = "message")
    val message: String? = null
) {
    /**
     * The coupon record. List elements are nullable, so an array like [1, null, 2] for
     * applicable_ids decodes and keeps the null in place. discountAmount and valueNumber are text,
     * so any arithmetic needs the caller to parse them and handle failure. couponEmployees is
     * List<Any?>, so its entries become generic Maps, Lists, Strings, Doubles or Booleans, with
     * every JSON number turned into a Double. Ids are Long and counts Int, so a fractional number
     * such as 3.5 in those keys fails the whole parse.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "coupon_code")
        val couponCode: String? = null,
        @Json(name = "applicable_ids")
        val applicableIds: List<Long?>? = null,
        @Json(name = "available_doctors")
        val availableDoctors: List<SearchDoctor?>? = null,
        @Json(name = "available_packages")
        val availablePackages: List<AvailablePackage?>? = null,
        @Json(name = "batch_name_en")
        val batchNameEn: String? = null,
        @Json(name = "batch_name_mm")
        val batchNameMm: String? = null,
        @Json(name = "benefit_type")
        val benefitType: String? = null,
        @Json(name = "coupon_employees")
        val couponEmployees: List<Any?>? = null,
        @Json(name = "coupon_type")
        val couponType: String? = null,
        @Json(name = "couponcondition")
        val couponCondition: CouponCondition? = null,
        @Json(name = "created_at")
        val createdAt: String? = null,
        @Json(name = "description_en")
        val descriptionEn: String? = null,
        @Json(name = "description_mm")
        val descriptionMm: String? = null,
        @Json(name = "discount_amount")
        val discountAmount: String? = null,
        @Json(name = "discount_item_type")
        val discountItemType: String? = null,
        @Json(name = "effective_date")
        val effectiveDate: String? = null,
        @Json(name = "expiration_date")
        val expirationDate: String? = null,
        @Json(name = "expire_on")
        val expireOn: String? = null,
        @Json(name = "id")
        val id: Long? = null,
        @Json(name = "is_notified")
        val isNotified: Int? = null,
        @Json(name = "is_notify")
        val isNotify: Int? = null,
        @Json(name = "no_charge")
        val noCharge: Int? = null,
        @Json(name = "redeem_limit")
        val redeemLimit: Int? = null,
        @Json(name = "redeem_limit_per_user")
        val redeemLimitPerUser: Int? = null,
        @Json(name = "redeemed_count")
        val redeemedCount: Int? = null,
        @Json(name = "status")
        val status: String? = null,
        @Json(name = "updated_at")
        val updatedAt: String? = null,
        @Json(name = "value_number")
        val valueNumber: String? = null,
        @Json(name = "value_unit")
        val valueUnit: String? = null
    ) {
        // A package the coupon can apply to. Both the nested category object and the flat
        // categoryId and categoryName keys are mapped, and nothing keeps them in agreement.
        // Prices, percentages and end dates stay as sent. Data-class equality compares every
        // property, so two packages differing only in updatedAt are unequal.
        @JsonClass(generateAdapter = true)
        data class AvailablePackage(
            @Json(name = "activate_duration")
            val activateDuration: Int? = null,
            @Json(name = "activate_duration_type")
            val activateDurationType: String? = null,
            @Json(name = "amount")
            val amount: String? = null,
            @Json(name = "category")
            val category: Category? = null,
            @Json(name = "category_id")
            val categoryId: Long? = null,
            @Json(name = "category_name")
            val categoryName: String? = null,
            @Json(name = "code")
            val code: Int? = null,
            @Json(name = "corporate_discount_end_date")
            val corporateDiscountEndDate: String? = null,
            @Json(name = "corporate_discount_percentage")
            val corporateDiscountPercentage: String? = null,
            @Json(name = "corporate_discount_price")
            val corporateDiscountPrice: String? = null,
            @Json(name = "corporate_price")
            val corporatePrice: String? = null,
            @Json(name = "created_at")
            val createdAt: String? = null,
            @Json(name = "description")
            val description: String? = null,
            @Json(name = "description_mm")
            val descriptionMm: String? = null,
            @Json(name = "digit_count")
            val digitCount: Int? = null,
            @Json(name = "discount_end_date")
            val discountEndDate: String? = null,
            @Json(name = "discount_percentage")
            val discountPercentage: String? = null,
            @Json(name = "discount_price")
            val discountPrice: String? = null,
            @Json(name = "duration")
            val duration: Int? = null,
            @Json(name = "duration_type")
            val durationType: String? = null,
            @Json(name = "gender")
            val gender: String? = null,
            @Json(name = "id")
            val id: Long? = null,
            @Json(name = "image")
            val image: String? = null,
            @Json(name = "is_new")
            val isNew: Int? = null,
            @Json(name = "is_notified")
            val isNotified: Int? = null,
            @Json(name = "is_notify")
            val isNotify: Int? = null,
            @Json(name = "level")
            val level: String? = null,
            @Json(name = "limit_count")
            val limitCount: Int? = null,
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "name_mm")
            val nameMm: String? = null,
            @Json(name = "prefix")
            val prefix: String? = null,
            @Json(name = "price")
            val price: String? = null,
            @Json(name = "purchase_image")
            val purchaseImage: String? = null,
            @Json(name = "status")
            val status: Int? = null,
            @Json(name = "subtitle")
            val subtitle: String? = null,
            @Json(name = "subtitle_mm")
            val subtitleMm: String? = null,
            @Json(name = "t_and_c")
            val tAndC: String? = null,
            @Json(name = "t_and_c_mm")
            val tAndCMm: String? = null,
            @Json(name = "type")
            val type: String? = null,
            @Json(name = "updated_at")
            val updatedAt: String? = null
        ) {
            // deletedAt and deletedBy are Any?. A null stays null, while a present value arrives
            // as whatever generic type Moshi picks, such as a Double for 7 or a String for a
            // timestamp.
            @JsonClass(generateAdapter = true)
            data class Category(
                @Json(name = "active")
                val active: Int? = null,
                @Json(name = "created_at")
                val createdAt: String? = null,
                @Json(name = "created_by")
                val createdBy: Long? = null,
                @Json(name = "deleted_at")
                val deletedAt: Any? = null,
                @Json(name = "deleted_by")
                val deletedBy: Any? = null,
                @Json(name = "id")
                val id: Long? = null,
                @Json(name = "name")
                val name: String? = null,
                @Json(name = "name_mm")
                val nameMm: String? = null,
                @Json(name = "type")
                val type: String? = null,
                @Json(name = "updated_at")
                val updatedAt: String? = null,
                @Json(name = "updated_by")
                val updatedBy: Long? = null
            )
        }

        // Data reads this object from the key couponcondition, with no underscore, so a payload
        // using any other spelling leaves the property null without error. Each field holds one
        // value, so a condition carries at most one appointment type, patient type and speciality
        // id.
        @JsonClass(generateAdapter = true)
        data class CouponCondition(
            @Json(name = "appointment_type")
            val appointmentType: String? = null,
            @Json(name = "corporate_id")
            val corporateId: Long? = null,
            @Json(name = "coupon_batch_id")
            val couponBatchId: Long? = null,
            @Json(name = "id")
            val id: Long? = null,
            @Json(name = "patient_type")
            val patientType: String? = null,
            @Json(name = "speciality_id")
            val specialityId: Int? = null
        )
    }
}
