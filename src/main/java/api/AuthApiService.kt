/*
 * Retrofit calls for the one-time-code flow: requestOtp asks for a code for a phone or email, then
 * verifyOtpLogin or verifyOtpRegister submits it. Each returns the raw Response.
 */
package api

import dev.quatavel.heal.network.authentication.request.OtpVerifyBody
import dev.quatavel.heal.network.authentication.response.RequestOtpResponse
import dev.quatavel.heal.network.authentication.response.VerifyOtpLoginResponse
import dev.quatavel.heal.network.authentication.response.VerifyOtpRegisterResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Sign-in by one-time code. The purpose ("login" or "register") tells the server which code to send
 * and which verification it is for.
 */
interface AuthApiService {

    /**
     * Sends phone_or_email and type as form fields. All three calls here carry the No-Auth: true
     * header, since each runs before the user has signed in.
     */
    @FormUrlEncoded
    @Headers("No-Auth: true")
    @POST("api/otp/request")
    suspend fun requestOtp(
        @Field("phone_or_email") phoneOrEmail: String,
        @Field("type") type: String
    ): Response<RequestOtpResponse>

    @Headers("No-Auth: true")
    @POST("api/otp/verify-login")
    suspend fun verifyOtpLogin(@Body body: OtpVerifyBody): Response<VerifyOtpLoginResponse>

    @Headers("No-Auth: true")
    @POST("api/otp/verify-register")
    suspend fun verifyOtpRegister(@Body body: OtpVerifyBody): Response<VerifyOtpRegisterResponse>
}
