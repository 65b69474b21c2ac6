/*
 * Both functions send the same GET to api/facilities with the same three query parameters, so
 * facilityType alone decides which facilities come back. Each returns one page wrapped in
 * DataResponse.
 */
package api

import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.PageResponse
import dev.quatavel.heal.network.findhospital.response.FindHospitalSource
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The hospital and clinic finder: one page of facilities of one type. */
interface ClinicService {

    @GET("api/facilities")
    suspend fun getHospitals(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("facility_type") facilityType: String
    ): Response<DataResponse<PageResponse<FindHospitalSource>>>

    @GET("api/facilities")
    suspend fun getClinics(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("facility_type") facilityType: String
    ): Response<DataResponse<PageResponse<FindHospitalSource>>>
}
