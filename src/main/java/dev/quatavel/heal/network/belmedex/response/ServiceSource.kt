/*
 * Holds one service record read from a JSON object, with each property bound to a snake_case key
 * by its @Json name. Every property is nullable and has no default, so a key that is absent or
 * JSON null leaves the property null, and readers must check it.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi resolves this type to the ServiceSourceJsonAdapter class beside
 * it. Adding or renaming a property means changing that adapter's keys, branches and writes to
 * match.
 */
@JsonClass(generateAdapter = true)
data class ServiceSource(
    @Json(name = "discount")
    val discount: Int?,
    @Json(name = "discount_type")
    val discountType: String?,
    @Json(name = "display_label_mobile")
    val displayLabelMobile: String?,
    @Json(name = "doctors")
    val doctors: List<Long>?,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "duration_type")
    val durationType: String?,
    @Json(name = "frequency")
    val frequency: Int?,
    @Json(name = "no_charge")
    val noCharge: Int?,
    @Json(name = "no_limit")
    val noLimit: Int?,
    @Json(name = "package_id")
    val packageId: Long?,
    @Json(name = "payment_type")
    val paymentType: Any?,
    @Json(name = "service_id")
    val serviceId: Long?,
    @Json(name = "speciality_id")
    val specialityId: Int?,
    @Json(name = "service_doctors")
    val serviceDoctors: List<String>?,
    @Json(name = "service_image")
    val serviceImage: String?,
    @Json(name = "service_name")
    val serviceName: String?,
    @Json(name = "service_name_mm")
    val serviceNameMm: String?,
    @Json(name = "service_description")
    val serviceDescription: String?,
    @Json(name = "service_description_mm")
    val serviceDescriptionMm: String?,
    @Json(name = "package_service_id")
    val packageServiceId: Long?,
    @Json(name = "remaining_frequency")
    val remainingFrequency: Int?
)
