/*
 * Declares the coupon endpoints as Retrofit suspend calls: paged lists of a patient's coupons,
 * applying a coupon code, and a paged coupon detail. Each call returns a Response, so HTTP error
 * statuses come back to the caller instead of being thrown.
 */
package coupon.api

import dev.quatavel.heal.network.coupon.response.CouponListResponse
import dev.quatavel.heal.network.coupon.response.NewCouponDetailResponse
import dev.quatavel.heal.network.coupon.response.ValidCouponResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponApi {

    /**
     * Retrofit leaves out query values that are null, so a null applicableId, appointmentType or
     * specialityId drops that filter from the URL.
     */
    @GET("api/coupon/my-coupon")
    suspend fun getMyCouponsFiltered(
        @Query("page") page: Int,
        @Query("per_page") perPage: String,
        @Query("type") type: String,
        @Query("applicable_id") applicableId: Long?,
        @Query("appointment_type") appointmentType: String?,
        @Query("speciality_id") specialityId: Int?,
        @Query("patient_id") patientId: Long
    ): Response<CouponListResponse>

    @GET("api/coupon/my-coupon")
    suspend fun getMyCoupons(
        @Query("page") page: Int,
        @Query("per_page") perPage: String,
        @Query("patient_id") patientId: Long
    ): Response<CouponListResponse>

    /**
     * Sends every value as a query parameter with no request body, and package_id, doctor_id and
     * subscription_id are omitted when null.
     */
    @POST("api/coupon/apply-coupon")
    suspend fun applyCoupon(
        @Query("patient_id") patientId: Long,
        @Query("discount_type") discountType: String,
        @Query("coupon_code") couponCode: String,
        @Query("package_id") packageId: Long?,
        @Query("doctor_id") doctorId: Long?,
        @Query("type") appointmentType: String,
        @Query("subscription_id") subscriptionId: Long?
    ): Response<ValidCouponResponse>

    /**
     * couponId fills the {coupon_id} path segment, while page and per_page page through the
     * detail.
     */
    @GET("api/coupon/{coupon_id}/coupon-detail")
    suspend fun getCouponDetail(
        @Path("coupon_id") couponId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: String
    ): Response<NewCouponDetailResponse>

}
