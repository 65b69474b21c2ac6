/*
 * Carries the details of a completed payment as read from JSON, with every property nullable so
 * missing keys leave nulls. Two JSON names differ from their properties: payment_date maps to
 * transactionDate and payment_time maps to transactionTime. Amounts are typed differently: amount
 * is an Int, original_amount is a Double, and discount and coupon_discount are kept as strings.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSuccessData(
    @Json(name = "id") val id: Long?,
    @Json(name = "payment_method") val paymentMethod: String?,
    @Json(name = "invoice_id") val invoiceId: String?,
    @Json(name = "transaction_id") val transactionId: String?,
    @Json(name = "amount") val amount: Int?,
    @Json(name = "payment_date") val transactionDate: String?,
    @Json(name = "payment_time") val transactionTime: String?,
    @Json(name = "paid_by") val paidBy: Long?,
    @Json(name = "package_code") val packageCode: String?,
    @Json(name = "original_amount") val originalAmount: Double?,
    @Json(name = "payment_type") val paymentType: String?,
    @Json(name = "package_name") val packageName: String?,
    @Json(name = "discount") val discount: String?,
    @Json(name = "payment_terms") val paymentTerms: String?,
    @Json(name = "receive_type") val receiveType: String?,
    @Json(name = "coupon_name") val couponName: String?,
    @Json(name = "coupon_code") val couponCode: String?,
    @Json(name = "coupon_discount") val couponDiscount: String?,
    @Json(name = "expire_date") val expireDate: String?
)
