/*
 * Holds one package record decoded from JSON by Moshi, mapping snake_case keys onto camelCase
 * properties and nesting lists of services and facilities plus a payment object. Every property is
 * nullable, so a missing key leaves it null instead of failing the decode. The two discount
 * percentages are the exception: they default to 0.0 when their keys are absent.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.quatavel.heal.network.payment.response.PaymentSuccessData

/**
 * generateAdapter = true has Moshi's code generator build this class's adapter at compile time
 * instead of using reflection. Prices, discount prices and dates stay as unparsed strings, so
 * callers must convert them. An explicit JSON null for a discount percentage still yields null,
 * because only an absent key triggers the 0.0 default.
 */
@JsonClass(generateAdapter = true)
data class PackageDetailSource(
    @Json(name = "category_id") val categoryId: Long?,
    @Json(name = "code") val code: Int?,
    @Json(name = "corporate_discount_end_date") val corporateDiscountEndDate: String?,
    @Json(name = "corporate_discount_price") val corporateDiscountPrice: String?,
    @Json(name = "corporate_price") val corporatePrice: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "description_mm") val descriptionMm: String?,
    @Json(name = "digit_count") val digitCount: Int?,
    @Json(name = "discount_end_date") val discountEndDate: String?,
    @Json(name = "discount_price") val discountPrice: String?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "duration_type") val durationType: String?,
    @Json(name = "id") val id: Long?,
    @Json(name = "image") val image: String?,
    @Json(name = "is_new") val isNew: Int?,
    @Json(name = "level") val level: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "name_mm") val nameMm: String?,
    @Json(name = "prefix") val prefix: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "purchase_image") val purchaseImage: String?,
    @Json(name = "services") val services: List<ServiceSource>?,
    @Json(name = "status") val status: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "discount_percentage") val discountPercentage: Double? = 0.0,
    @Json(name = "corporate_discount_percentage") val corporateDiscountPercentage: Double? = 0.0,
    @Json(name = "package_expire_in") val packageExpireIn: Int?,
    @Json(name = "package_purchase_date") val packagePurchaseDate: String?,
    @Json(name = "expire_date") val expireDate: String?,
    @Json(name = "package_code") val packageCode: String?,
    @Json(name = "has_activated") val hasActivated: Boolean?,
    @Json(name = "payment") val payment: PaymentSuccessData?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "t_and_c") val tnc: String?,
    @Json(name = "t_and_c_mm") val tncMm: String?,
    @Json(name = "subtitle") val subTitle: String?,
    @Json(name = "subtitle_mm") val subTitleMm: String?,
    @Json(name = "facilities") val facilities: List<Facility>?,
)
