/*
 * Retrofit endpoints for patient sign-up. Both suspend and return the raw Response, so callers
 * check status and body themselves.
 */
package app.network

import dev.quatavel.heal.network.signup.request.RegisterRequestBody
import dev.quatavel.heal.network.signup.response.CheckUserResponse
import dev.quatavel.heal.network.signup.response.register.RegisterUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.Headers
import retrofit2.http.POST

interface PatientApi {

    /**
     * Both calls send a No-Auth: true header; registration sends the request object as the body.
     */
    @Headers("No-Auth: true")
    @POST("api/patients/register")
    suspend fun registerPatient(@Body registerRequestBody: RegisterRequestBody):Response<RegisterUserResponse>

    /**
     * checkUser sends its three values as form-encoded fields named mobile_number, dob and
     * identity_number.
     */
    @FormUrlEncoded
    @Headers("No-Auth: true")
    @POST("api/patients/checkuser")
    suspend fun checkUser(
        @Field("mobile_number") mobileNumber: String,
        @Field("dob") dob: String,
        @Field("identity_number") identity: String
    ):Response<CheckUserResponse>
}
