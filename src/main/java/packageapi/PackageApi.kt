/*
 * Declares Retrofit suspend endpoints for packages: details, purchased-package lists and search,
 * purchase and activation, gifting lookups and history, and hospital lookup by package service.
 * Each call returns a Retrofit Response, so HTTP status and error bodies are left to the caller,
 * which must check success before reading the body. Paged calls take a page number and a page
 * size.
 */
package packageapi

import retrofit2.Response
import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.PageResponse
import dev.quatavel.heal.network.findhospital.response.FindHospitalSource
import dev.quatavel.heal.network.belmedex.response.ActivatePackageResponse
import dev.quatavel.heal.network.belmedex.response.GetMyPackageDetailResponse
import dev.quatavel.heal.network.belmedex.response.GetBelmeDexDetailResponse
import dev.quatavel.heal.network.belmedex.response.GetBelmeDexResponse
import dev.quatavel.heal.network.belmedex.response.GiftHistoryResponse
import dev.quatavel.heal.network.belmedex.response.GiftReceiverDataSource
import dev.quatavel.heal.network.belmedex.response.PurchasePackageResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PackageApi {
    /**
     * Same endpoint as getBelmeDexDetail, read into a different response type.
     */
    @GET("api/packages/{package_id}/show")
    suspend fun getMyPackageDetail(
        @Path("package_id") packageId: Long,
        @Query("purchase_package_id") packageSaleId: Long?
    ): Response<GetMyPackageDetailResponse>

    /**
     * A null packageSaleId leaves purchase_package_id out of the request, because Retrofit drops
     * null query values.
     */
    @GET("api/packages/{package_id}/show")
    suspend fun getBelmeDexDetail(
        @Path("package_id") packageId: Long,
        @Query("purchase_package_id") packageSaleId: Long?
    ): Response<GetBelmeDexDetailResponse>

    /**
     * Shares its path with searchMyPackages but filters by package_type instead of the search
     * fields.
     */
    @GET("api/packages/my-package")
    suspend fun getMyPackages(
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
        @Query("patient_id") patientId: Long,
        @Query("package_type") packageType: Int
    ): Response<GetBelmeDexResponse>

    /**
     * Everything is sent as query parameters on a POST with no request body. buyAgain is passed as
     * an integer value, not a boolean.
     */
    @POST("api/package-sale")
    suspend fun purchasePackage(
        @Query("patient_id") patientId: Long,
        @Query("package_id") packageId: Long,
        @Query("buy_again") buyAgain: Int,
        @Query("coupon_code") couponCode: String,
        @Query("facility_id") facilityId: Long,
    ): Response<PurchasePackageResponse>

    @GET("api/package_gift/transaction-history")
    suspend fun getGiftHistory(
        @Query("sender_id") patientId: Long
    ): Response<GiftHistoryResponse>

    /**
     * Each null filter (search, from, to, expire) is left out of the query, so passing all nulls
     * gives the plain paged list for the patient.
     */
    @GET("api/packages/my-package")
    suspend fun searchMyPackages(
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
        @Query("patient_id") patientId: Long,
        @Query("search") search: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("expire") expire: String?,
    ): Response<GetBelmeDexResponse>

    /**
     * The result is wrapped twice, a data envelope around a page, so callers unwrap both layers to
     * reach the FindHospitalSource entries.
     */
    @GET("api/facilities")
    suspend fun findHospitals(
        @Query("package_service_id") packageServiceId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<DataResponse<PageResponse<FindHospitalSource>>>

    /**
     * The phone number goes in the URL query string exactly as given.
     */
    @GET("api/package_gift/find-receiver")
    suspend fun findGiftReceiver(
        @Query("phone_number") receiverPhone: String
    ): Response<DataResponse<GiftReceiverDataSource>>

    @GET("api/package_gift/get-recently-receiver")
    suspend fun getRecentGiftReceivers(
        @Query("sender_id") senderId: Long
    ): Response<DataResponse<List<GiftReceiverDataSource>>>

    /**
     * Activation identifies the purchase by package_sale_id together with the patient, both as
     * query parameters.
     */
    @POST("api/package-sale/activate")
    suspend fun activatePackage(
        @Query("package_sale_id") packageSaleId: Long,
        @Query("patient_id") patientId: Long,
    ): Response<ActivatePackageResponse>
}
