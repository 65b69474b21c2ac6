/*
 * Pairs one create call with one receipt call for each of three things paid for: an appointment, a
 * bought package and a subscription. Create calls return a PaymentRouteEntity, and receipt calls
 * return a PaymentSuccessEntity.
 */
package paymentsource

import app.payment2.PaymentRouteEntity
import app.payment2.PaymentSuccessEntity

/**
 * Creates payments on the server and reads back the receipt of a paid one.
 */
interface PaymentDataSource {
    /**
     * packageSaleServiceId and couponCode are nullable here, while appointmentId is required.
     */
    suspend fun createPayment(
        paymentMethod: String,
        appointmentId: Long,
        packageSaleServiceId: Long?,
        couponCode: String?,
    ): PaymentRouteEntity

    suspend fun createPaymentForPackage(
        purchasePackageId: Long,
        patientId: Long,
        paymentMethod: String,
        couponCode: String?
    ): PaymentRouteEntity

    /**
     * Unlike the appointment and package calls, both subscription calls take a non-null
     * couponCode.
     */
    suspend fun createPaymentForSubscription(
        subscriptionId: Long,
        paymentMethod: String,
        planId: Long,
        couponCode: String
    ): PaymentRouteEntity

    suspend fun getPaymentData(paymentMethod: String, appointmentId: Long): PaymentSuccessEntity

    suspend fun getPaymentDataForPackage(
        purchasePackageId: Long,
        paymentMethod: String,
        couponCode: String?
    ): PaymentSuccessEntity

    suspend fun getPaymentDataForSubscription(
        subscriptionId: Long,
        paymentMethod: String,
        couponCode: String
    ): PaymentSuccessEntity
}
