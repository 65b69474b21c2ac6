/*
 * Holds one payment record read from JSON, with each property tied to a snake_case key by @Json.
 * Every property is nullable, so any key may be absent or null without failing the read.
 * Money-like values are mixed in type: amount, discount and couponDiscount are strings, while
 * originalAmount is a Double.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks for the companion class PaymentDataJsonAdapter instead
 * of building one by reflection, so a property added here must also be added there.
 */
@JsonClass(generateAdapter = true)
data class PaymentData(
    @Json(name = "amount")
    val amount: String?,
    @Json(name = "extension")
    val extension: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "invoice_id")
    val invoiceId: String?,
    @Json(name = "paid_by")
    val paidBy: Long?,
    @Json(name = "payment_date")
    val paymentDate: String?,
    @Json(name = "payment_method")
    val paymentMethod: String?,
    @Json(name = "payment_time")
    val paymentTime: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "transaction_id")
    val transactionId: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "payment_icon")
    val paymentIcon: String?,
    @Json(name = "package_code")
    val packageCode: String?,
    @Json(name = "original_amount")
    val originalAmount: Double?,
    @Json(name = "payment_type")
    val paymentType: String?,
    @Json(name = "package_name")
    val packageName: String?,
    @Json(name = "discount")
    val discount: String?,
    @Json(name = "payment_terms")
    val paymentTerms: String?,
    @Json(name = "receive_type")
    val receiveType: String?,
    @Json(name = "coupon_code")
    val couponCode: String?,
    @Json(name = "coupon_name")
    val couponName: String?,
    @Json(name = "coupon_discount")
    val couponDiscount: String?,
)
