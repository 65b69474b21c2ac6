/*
 * Declares a Retrofit endpoint that fetches a page of ads filtered by space and status.
 */
package ads.network

import dev.quatavel.heal.network.ads.response.AdsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AdsApi {

    /**
     * Every query argument is nullable, and Retrofit leaves out a query parameter whose value is
     * null.
     */
    @GET("api/ads")
    @Headers("No-Auth: true")
    suspend fun fetchAds(
        @Query("page") page: String?,
        @Query("per_page") perPage: String?,
        @Query("space") space: String?,
        @Query("status") status: String?
    ): Response<AdsResponse>

}
