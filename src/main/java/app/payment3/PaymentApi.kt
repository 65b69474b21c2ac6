/*
 * Declares Retrofit suspend calls against two endpoints: the create calls return a payment URL
 * response, and the success calls return a confirmation response. Appointment calls send form
 * fields in the body, while package and subscription calls send query parameters.
 */
package app.payment3

import dev.quatavel.heal.network.payment.response.PaymentSuccessResponse
import dev.quatavel.heal.network.payment.response.PaymentUrlResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call returns a Response, so callers check the HTTP status and body themselves.
 */
interface PaymentApi {

    /**
     * FormUrlEncoded puts the fields in the request body, and Retrofit leaves out any null field
     * such as a missing coupon code.
     */
    @FormUrlEncoded
    @POST("api/payment/create")
    suspend fun createAppointmentPayment(
        @Field("patient_id") patientId: Long,
        @Field("payment_method") paymentMethod: String,
        @Field("appointment_id") appointmentId: Long,
        @Field("package_sale_service_id") packageSaleServiceId: Long?,
        @Field("coupon_code") couponCode: String?
    ): Response<PaymentUrlResponse>


    /**
     * Without FormUrlEncoded, these go in the URL query string, and a null couponCode is omitted.
     */
    @POST("api/payment/create")
    suspend fun createPackagePayment(
        @Query("purchase_package_id") purchasePackageId: Long,
        @Query("patient_id") patientId: Long,
        @Query("payment_method") paymentMethod: String,
        @Query("type") type: String,
        @Query("sender_id") senderId: Long,
        @Query("coupon_code") couponCode: String?
    ): Response<PaymentUrlResponse>


    /**
     * Same path as the other create calls; only the parameter set differs.
     */
    @POST("api/payment/create")
    suspend fun createSubscriptionPayment(
        @Query("subscription_transaction_id") subscriptionTransactionId: Long,
        @Query("patient_id") patientId: Long,
        @Query("payment_method") paymentMethod: String,
        @Query("plan_id") planId: Long,
        @Query("type") type: String,
        @Query("coupon_code") couponCode: String?
    ): Response<PaymentUrlResponse>

    /**
     * Unlike the other confirm calls, this one sends no patient_id or coupon_code.
     */
    @FormUrlEncoded
    @POST("api/payment/success")
    suspend fun confirmAppointmentPayment(
        @Field("payment_method") paymentMethod: String,
        @Field("appointment_id") appointmentId: Long,
        @Field("type") type: String
    ): Response<PaymentSuccessResponse>

    /**
     * Here couponCode is non-null, so a value must always be supplied, unlike on create.
     */
    @POST("api/payment/success")
    suspend fun confirmSubscriptionPayment(
        @Query("subscription_transaction_id") subscriptionTransactionId: Long,
        @Query("payment_method") paymentMethod: String,
        @Query("patient_id") patientId: Long,
        @Query("type") type: String,
        @Query("coupon_code") couponCode: String
    ): Response<PaymentSuccessResponse>

    /**
     * Parameters are ordered differently from createPackagePayment, so positional callers must
     * follow this order.
     */
    @POST("api/payment/success")
    suspend fun confirmPackagePayment(
        @Query("purchase_package_id") purchasePackageId: Long,
        @Query("payment_method") paymentMethod: String,
        @Query("type") type: String,
        @Query("sender_id") senderId: Long,
        @Query("coupon_code") couponCode: String,
        @Query("patient_id") patientId: Long
    ): Response<PaymentSuccessResponse>


}
