/*
 * Declares the Retrofit calls for the signed-in user's own data. Retrofit generates the
 * implementation. Each suspend function sends one HTTP request and returns the raw Response,
 * leaving status checks to the caller. No state is kept between calls.
 */
package api

import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.MessageResponse
import dev.quatavel.heal.network.belmedex.response.GetBelmeDexResponse
import dev.quatavel.heal.network.belmedex.response.GetCategoryResponse
import dev.quatavel.heal.network.general.response.ContactPhoneResponse
import dev.quatavel.heal.network.profile.response.FamilyMemberResponse
import dev.quatavel.heal.network.profile.response.GetUserResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for the signed-in user's data: profile, family, package categories, sale
 * packages, contact phones and logout.
 */
interface ApiService {

    @GET("api/user")
    suspend fun fetchUser(): Response<GetUserResponse>

    @GET("api/user/family-members")
    suspend fun fetchFamilyMembers(): Response<DataResponse<List<FamilyMemberResponse>>>

    /**
     * Sends page and page_number together, per_page as a string and the domain to filter by; for
     * example page 1, per_page "10" and page_number 1 go out as three query parameters with those
     * values.
     */
    @GET("api/categories")
    suspend fun fetchCategories(
        @Query("page") page: Int,
        @Query("per_page") per_page: String,
        @Query("page_number") pageNumber: Int,
        @Query("domain") domain: String
    ): Response<GetCategoryResponse>

    @GET("api/packages/sale")
    suspend fun fetchSalePackages(
        @Query("page") pageCount: Int,
        @Query("per_page") pageSize: String,
        @Query("page_number") pageNumber: Int,
        @Query("tenant_name") tenantName: String
    ): Response<GetBelmeDexResponse>

    /**
     * Sends the same GET, with the same query parameters, as fetchSalePackages, so both return the
     * same kind of page.
     */
    @GET("api/packages/sale")
    suspend fun fetchSalePackagesForHome(
        @Query("page") pageCount: Int,
        @Query("per_page") pageSize: String,
        @Query("page_number") pageNumber: Int,
        @Query("tenant_name") tenantName: String
    ): Response<GetBelmeDexResponse>

    @GET("api/general/contact-phones")
    suspend fun fetchContactPhones(): Response<ContactPhoneResponse>

    @POST("api/auth/logout")
    suspend fun logoutApi(): Response<MessageResponse>
}
