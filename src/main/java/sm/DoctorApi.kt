/*
 * Declares the Retrofit endpoints for speciality lists, a single doctor's detail and doctor
 * search, each a suspend call wrapped in Response so callers inspect the HTTP status and body
 * themselves. Both speciality calls hit the same path with page, size and status, and the two
 * searches share one path, differing only in extra filters.
 */
package sm

import dev.quatavel.heal.network.doctor.response.DoctorSpecialityResponse
import dev.quatavel.heal.network.doctor.response.GetDoctorDetailResponse
import dev.quatavel.heal.network.doctor.response.OnDemandSpDoctorResponse
import dev.quatavel.heal.network.doctor.response.SearchDoctorResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DoctorApi {

    /**
     * Unlike getSpecialities, this sends ondemand_available and decodes into a different response
     * type; its page size is the second parameter rather than the third.
     */
    @GET("api/specialities")
    suspend fun getOnDemandSpecialities(
        @Query("page") pageToLoad: Int,
        @Query("per_page") pageSize: Int,
        @Query("status") status: String,
        @Query("ondemand_available") ondemandAvailable: Boolean
    ): Response<OnDemandSpDoctorResponse>

    @GET("api/specialities")
    suspend fun getSpecialities(
        @Query("page") pageToLoad: Int,
        @Query("status") status: String,
        @Query("per_page") pageSize: Int
    ): Response<DoctorSpecialityResponse>

    /**
     * The id is placed into the path, so id 42 requests api/doctors/42/show.
     */
    @GET("api/doctors/{id}/show")
    suspend fun getDoctorDetail(@Path(value = "id") doctorId: Long): Response<GetDoctorDetailResponse>

    /**
     * Retrofit drops null query values, so a null availability flag or package id turns that
     * filter off, and so does a null name, speciality or gender.
     */
    @GET("api/doctors")
    suspend fun searchDoctors(
        @Query("page") pageToLoad: Int,
        @Query("per_page") pageSize: Int,
        @Query("name") name: String?,
        @Query("emr_speciality_id") specialityId: String?,
        @Query("gender") gender: String?,
        @Query("in_person_booking_available") inPersonAvailable: Int?,
        @Query("online_booking_available") onlineAvailable: Int?,
        @Query("package_service_id") packageServiceId: Long?,
    ): Response<SearchDoctorResponse>

    /**
     * Shares the path and optional filters of searchDoctors, but facility_id is non-null and so
     * always sent, and no package_service_id can be given.
     */
    @GET("api/doctors")
    suspend fun searchDoctorsByFacility(
        @Query("facility_id") facilityId: Long,
        @Query("page") pageToLoad: Int,
        @Query("per_page") pageSize: Int,
        @Query("name") name: String?,
        @Query("emr_speciality_id") specialityId: String?,
        @Query("gender") gender: String?,
        @Query("in_person_booking_available") inPersonAvailable: Int?,
        @Query("online_booking_available") onlineAvailable: Int?
    ): Response<SearchDoctorResponse>
}
