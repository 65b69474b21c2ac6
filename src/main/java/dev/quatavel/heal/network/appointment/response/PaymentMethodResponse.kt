/*
 * Models the payment-method reply as a wrapper that holds a message and a list of options, and
 * each option can carry its own list of service entries. Moshi maps the snake_case JSON keys onto
 * these properties through the @Json names. Every property and every list element is nullable, so
 * a missing key or a JSON null reaches callers as null, and they must check for it.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Here "data" is a list, not a single object, so a payload that has an object under "data" fails
 * to parse when the list adapter expects an array.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodResponse(

    @Json(name = "data")
    val data: List<Data?>?,

    @Json(name = "message")
    val message: String?
) {

    /**
     * discount is held as a string, while value and packageId are whole numbers. A fractional
     * value such as 12.5 is rejected when read as a Long rather than being rounded.
     */
    @JsonClass(generateAdapter = true)
    data class Data(

        @Json(name = "icon")
        val icon: String?,

        @Json(name = "label")
        val label: String?,

        @Json(name = "type")
        val type: String?,

        @Json(name = "value")
        val value: Long?,

        @Json(name = "package_id")
        val packageId: Long?,

        @Json(name = "discount_type")
        val discountType: String?,

        @Json(name = "discount")
        val discount: String?,

        @Json(name = "package_code")
        val packageCode: String?,

        @Json(name = "payment_type")
        val paymentType: String?,

        @Json(name = "no_charge")
        val noCharge: Int?,

        @Json(name = "services")
        val services: List<ServiceDataSource?>?
    )

    /**
     * Holds one service inside a package option. discountAmount is a Double here, unlike
     * Data.discount, which is a String, so callers must handle both forms.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceDataSource(

        @Json(name = "id")
        val id: Long?,

        @Json(name = "package_sale_id")
        val packageSaleId: Long?,

        @Json(name = "service_id")
        val serviceId: Long?,

        @Json(name = "service_name")
        val serviceName: String?,

        @Json(name = "duration")
        val duration: Int?,

        @Json(name = "duration_type")
        val durationType: String?,

        @Json(name = "discount_amount")
        val discountAmount: Double?,

        @Json(name = "discount_type")
        val discountType: String?,

        @Json(name = "no_charge")
        val noCharge: Int?,

        @Json(name = "payment_type")
        val paymentType: String?,

        @Json(name = "frequency")
        val frequency: Int?,

        @Json(name = "service_image")
        val serviceImage: String?,

        @Json(name = "remaining_frequency")
        val remainingFrequency: Int?
    )
}
