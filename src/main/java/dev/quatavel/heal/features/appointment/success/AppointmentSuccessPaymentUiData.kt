/*
 * Holds the payment summary shown after an appointment is booked, mostly as preformatted strings,
 * and is Serializable for Java serialization.
 */
package dev.quatavel.heal.features.appointment.success

import dev.quatavel.heal.domain.coupon.model.Coupon
import java.io.Serializable

data class AppointmentSuccessPaymentUiData(
    val invoiceId: String,
    val transactionId: String,
    val transactionDate: String,
    val transactionTime: String,
    val totalAmount: String,
    val packageId: String,
    val originalAmount: Double,
    val paymentType: String,
    val packageName: String,
    val discount: String,
    val paymentTerms: String,
    val receiveType: String,
    val amount: String,
    val coupon: Coupon?,
    val couponCode: String?,
    val couponName: String?,
    val couponDiscount: String?
): Serializable
