/*
 * Retrofit endpoints for the patient's profile and family members. They read health-care data and
 * member details, update the profile, upload a photo, check an HRN, and add a family member,
 * update one or change its status. Each call suspends and returns Retrofit's Response, so a
 * non-2xx status comes back as an unsuccessful Response rather than an exception, and callers read
 * isSuccessful and body themselves. Form posts send fields; multipart posts send RequestBody
 * parts.
 */
package profile.api

import dev.quatavel.heal.network.profile.response.AddFamilyMemberResponse
import dev.quatavel.heal.network.profile.response.CheckHRNResponse
import dev.quatavel.heal.network.profile.response.GetFamilyMemberDetailResponse
import dev.quatavel.heal.network.profile.response.GetHealthCareResponse
import dev.quatavel.heal.network.profile.response.UpdateUserResponse
import dev.quatavel.heal.network.profile.response.UploadPhotoResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientProfileApi {
    /**
     * The patient id fills {patient_id} in the path, so 42 requests api/patients/42/health-care.
     */
    @GET("api/patients/{patient_id}/health-care")
    suspend fun getHealthCareInformation(@Path("patient_id") patientId: Long): Response<GetHealthCareResponse>

    @FormUrlEncoded
    @POST("api/patients/profile/update")
    suspend fun updatePatientProfile(
        @Field("name") name: String?,
        @Field("username") username: String?,
        @Field("email") email: String?,
        @Field("mobile_country_code") mobileCountryCode: String?,
        @Field("mobile_number") mobileNumber: String?,
        @Field("dob") dob: String?,
        @Field("identity_type") identityType: String?,
        @Field("identity_number") identityNumber: String?,
        @Field("title") title: String?,
        @Field("gender") gender: String?,
        @Field("country") country: String?,
        @Field("nationality") nationality: String?,
        @Field("state") state: String?,
        @Field("city") city: String?,
        @Field("township") township: String?,
        @Field("address") address: String?,
        @Field("contact_person") emergencyContactPerson: String?,
        @Field("contact_number") emergencyContactNumber: String?,
        @Field("type") type: String?,
        @Field("marital_status") maritalStatus: String?,
        @Field("patient_id") patientId: Long,
        @Field("family_id") familyId: Long,
        @Field("relationship") relationship: String?,
        @Field("father_name") fatherName: String?
    ): Response<UpdateUserResponse>

    @POST("api/patients/{patient_id}/photo")
    suspend fun uploadProfilePhoto(
        @Body body: MultipartBody,
        @Path("patient_id") patientId: Long
    ): Response<UploadPhotoResponse>

    /**
     * The HRN goes in the query string as hrn, URL-encoded by Retrofit.
     */
    @GET("api/patients/check-hrn")
    suspend fun checkHrn(@Query("hrn") hrn: String): Response<CheckHRNResponse>

    @Multipart
    @POST("api/family-members/add")
    suspend fun addFamilyMember(
        @Part("id") id: RequestBody,
        @Part("patient_id") patientId: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("title") title: RequestBody,
        @Part("hrn") hrn: RequestBody,
        @Part("hri") hri: RequestBody,
        @Part("name") name: RequestBody,
        @Part("father_title") fatherTitle: RequestBody,
        @Part("father_name") fatherName: RequestBody,
        @Part("relationship") relationship: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("nationality") nationality: RequestBody,
        @Part("identity_type") identityType: RequestBody,
        @Part("identity_number") identityNumber: RequestBody,
        @Part("country") country: RequestBody,
        @Part("state") state: RequestBody,
        @Part("city") city: RequestBody,
        @Part("township") township: RequestBody,
        @Part("address") address: RequestBody,
        @Part familyPhoto: MultipartBody.Part,
        @Part birthCertificate: MultipartBody.Part
    ): Response<AddFamilyMemberResponse>

    /**
     * The member id is a String here and is put into the path as given.
     */
    @GET("api/family-members/{family_member_id}/show")
    suspend fun getFamilyMemberDetail(
        @Path("family_member_id") familyMemberId: String
    ): Response<GetFamilyMemberDetailResponse>

    /**
     * Ids are Strings in this form, unlike updatePatientProfile's Longs. Null fields are left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("api/family-members/update")
    suspend fun updateFamilyMember(
        @Field("id") id: String?,
        @Field("patient_id") patientId: String?,
        @Field("dob") dob: String?,
        @Field("father_name") fatherName: String?,
        @Field("relationship") relationship: String?,
        @Field("gender") gender: String?,
        @Field("nationality") nationality: String?,
        @Field("identity_type") idType: String?,
        @Field("identity_number") idNumber: String?,
        @Field("country") country: String?,
        @Field("state") state: String?,
        @Field("city") city: String?,
        @Field("township") township: String?,
        @Field("address") address: String?,
        @Field("contact_person") emergencyContactPerson: String?,
        @Field("contact_number") emergencyContactNumber: String?
    ): Response<AddFamilyMemberResponse>

    @Multipart
    @POST("api/family-members/status")
    suspend fun updateFamilyMemberStatus(
        @Part("patient_id") patientId: RequestBody,
        @Part("status") status: RequestBody,
        @Part("relationship") relationship: RequestBody
    ): Response<AddFamilyMemberResponse>
}
