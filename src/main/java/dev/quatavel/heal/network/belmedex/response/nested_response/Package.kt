/*
 * Describes a purchasable package with its price, discount and corporate-discount fields, most of
 * which may be null or absent. Only discountPercentage, id, image, name and purchaseImage are
 * non-null, and prices and percentages are kept as strings rather than numbers.
 */
package dev.quatavel.heal.network.belmedex.response.nested_response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Package(
    val amount: Long?,
    val category: String?,
    @Json(name = "category_name") val categoryName: String?,
    @Json(name = "corporate_discount_end_date") val corporateDiscountEndDate: String?,
    @Json(name = "corporate_discount_percentage") val corporateDiscountPercentage: String?,
    @Json(name = "corporate_discount_price") val corporateDiscountPrice: String?,
    @Json(name = "discount_end_date") val discountEndDate: String?,
    @Json(name = "discount_percentage") val discountPercentage: String,
    @Json(name = "discount_price") val discountPrice: String?,
    val id: Long,
    val image: String,
    val name: String,
    @Json(name = "name_mm") val nameMm: String?,
    @Json(name = "purchase_image") val purchaseImage: String
)
