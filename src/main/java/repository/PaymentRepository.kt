/*
 * Declares payment calls for three kinds of purchase: appointment, package and subscription. Each
 * kind has a create call returning a PaymentRoute and a data call returning PaymentSuccess.
 */
package repository

import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import payment.PaymentRoute

interface PaymentRepository {
    suspend fun createPayment(paymentMethod: String, appointmentId: Long, packageSaleServiceId: Long?, couponCode: String?): PaymentRoute

    suspend fun createPaymentForPackage(patientId: Long, purchasePackageId: Long, paymentMethod: String, couponCode: String?): PaymentRoute

    /**
     * Unlike the appointment and package variants, both subscription calls take a non-null coupon
     * code.
     */
    suspend fun createPaymentForSubscription(patientId: Long, paymentMethod: String, paySubId: Long, couponCode: String): PaymentRoute

    suspend fun getPaymentData(paymentMethod: String, appointmentId: Long): PaymentSuccess

    suspend fun getPaymentDataForPackage(purchasePackageId: Long, paymentMethod: String, couponCode: String?): PaymentSuccess

    suspend fun getPaymentDataForSubscription(subscriptionId: Long, paymentMethod: String, couponCode: String): PaymentSuccess
}
