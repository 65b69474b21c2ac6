/*
 * Retrofit endpoint that fetches the onboarding greetings, returned as a raw Response so callers
 * can check the status.
 */
package app.onboarding.api

import dev.quatavel.heal.network.onboarding.response.OnBoardingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface GreetingApi {

    @GET("api/settings/mobile/greeting")
    @Headers("No-Auth: true")
    suspend fun fetchGreetings(): Response<List<OnBoardingResponse>>
}
