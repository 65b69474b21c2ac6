/*
 * Describes one record of a JSON response, which Moshi decodes straight into the single data class
 * below. Each JSON key is bound to its property by an explicit @Json name. Every property is
 * nullable, so a JSON null or an absent key yields null rather than a failed parse. Dates are kept
 * as raw strings and are never parsed here. Nested objects and lists are decoded by the adapters
 * of Category, PackageData and Facility.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's codegen build the adapter at compile time, so the codegen
 * processor must run in the build. A missing key gives null, except for the two percentage fields,
 * which fall back to 0.00; an explicit JSON null still gives null for those two. isNew and
 * hasActivated must arrive as JSON numbers, isGifted as a JSON boolean, and each price or count
 * must be an integer that fits in Int. Any other JSON type for these fields makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class BelmeDexData(
    @Json(name = "category")
    val category: Category?,
    @Json(name = "category_id") val categoryId: Long?,
    @Json(name = "category_name") val categoryName: String?,
    @Json(name = "code")
    val code: Int?,
    @Json(name = "corporate_discount_end_date")
    val corporateDiscountEndDate: String?,
    @Json(name = "corporate_discount_price")
    val corporateDiscountPrice: Int?,
    @Json(name = "corporate_price")
    val corporatePrice: Int?,
    @Json(name = "digit_count")
    val digitCount: Int?,
    @Json(name = "discount_end_date")
    val discountEndDate: String?,
    @Json(name = "discount_price")
    val discountPrice: Int?,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "duration_type")
    val durationType: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "level")
    val level: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "name_mm")
    val nameMm: String?,
    @Json(name = "prefix")
    val prefix: String?,
    @Json(name = "price")
    val price: Int?,
    @Json(name = "purchase_image")
    val purchaseImage: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "is_new") val isNew: Int?,
    @Json(name = "amount")
    val amount: Int?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "description_mm")
    val descriptionMm: String?,
    @Json(name = "package_expire_in") val packageExpireIn: Int?,
    @Json(name = "package_purchase_date")
    val packagePurchaseDate: String?,
    @Json(name = "expired_date")
    val expireDate: String?,
    @Json(name = "package")
    val packageData: PackageData?,
    @Json(name = "discount_percentage") val discountPercentage: Double? = 0.00,
    @Json(name = "corporate_discount_percentage") val corporateDiscountPercentage: Double? = 0.00,
    @Json(name = "package_code") val packageCode: String?,
    @Json(name = "has_activated") val hasActivated: Int?,
    @Json(name = "t_and_c") val tnc: String?,
    @Json(name = "t_and_c_mm") val tncMm: String?,
    @Json(name = "subtitle") val subTitle: String?,
    @Json(name = "subtitle_mm") val subTitleMm: String?,
    @Json(name = "facilities") val facilities: List<Facility>?,
    @Json(name = "is_gifted") val isGifted: Boolean?

)
