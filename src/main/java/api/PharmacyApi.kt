package api

import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.pharmacy.response.CreatePharmacyResponse
import dev.quatavel.heal.network.pharmacy.response.GetCityResponse
import dev.quatavel.heal.network.pharmacy.response.GetMedicineListResponse
import dev.quatavel.heal.network.pharmacy.response.GetPharmacyHistoryResponse
import dev.quatavel.heal.network.pharmacy.response.GetTownshipResponse
import dev.quatavel.heal.network.pharmacy.response.PharmacySource
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Prescribed medicines of an appointment, the delivery cities and townships, and the patient's
 * pharmacy orders. Each call returns Retrofit's Response; callers unwrap it.
 */
interface PharmacyApi {

    /** The prescription (medicine list) made at an appointment. */
    @GET("api/pharmacy/medicine-list")
    suspend fun getMedicineList(@Query("appointment_id") appointmentId: String): Response<GetMedicineListResponse>

    @GET("api/pharmacy/city")
    suspend fun getCity(
        @Query("pharmacy_id") pharmacyId: String,
        @Query("page") page: Int,
        @Query("type") type: String,
        @Query("active") active: Int,
    ): Response<GetCityResponse>

    @GET("api/pharmacy/township")
    suspend fun getTownship(
        @Query("city_id") cityId: String,
        @Query("page") page: Int,
        @Query("type") type: String,
        @Query("active") active: Int,
    ): Response<GetTownshipResponse>

    /** A delivery order for the prescription pharmacyId, to the address in the township. */
    @POST("api/pharmacy/order")
    suspend fun createPharmacyOrder(
        @Query("patient_id") patientId: Long,
        @Query("pharmacy_id") pharmacyId: String,
        @Query("city_id") cityId: String,
        @Query("township_id") townshipId: String,
        @Query("address") address: String,
        @Query("order_type") orderType: String,
    ): Response<CreatePharmacyResponse>

    /** A pickup order for the prescription pharmacyId, collected at the facility. */
    @POST("api/pharmacy/pickup-order")
    suspend fun createPharmacyPickupOrder(
        @Query("patient_id") patientId: Long,
        @Query("pharmacy_id") pharmacyId: String,
        @Query("facility_id") facilityId: Long,
        @Query("facility_name") facilityName: String,
        @Query("order_type") orderType: String,
    ): Response<CreatePharmacyResponse>

    /** The patient's orders, newest first, a page at a time; status "ALL" lists the current ones. */
    @GET("api/pharmacy/orders")
    suspend fun getOrders(
        @Query("patient_id") patientId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("status") status: String,
    ): Response<GetPharmacyHistoryResponse>

    @GET("api/pharmacy/{order_id}/detail")
    suspend fun getPharmacyDetail(@Path("order_id") orderId: String): Response<DataResponse<PharmacySource>>
}
