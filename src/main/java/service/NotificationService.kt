/*
 * Declares suspend Retrofit calls that return the raw Response, so each caller checks the HTTP
 * status and unwraps the body itself. Some calls carry a No-Auth: true header, which the HTTP
 * client's interceptors can check; the others carry no such marker. Paged calls take page and
 * per_page query values. Posts are form-encoded, except the trial activation, which sends a JSON
 * body.
 */
package service

import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.MessageResponse
import dev.quatavel.heal.network.PageResponse
import dev.quatavel.heal.network.general.request.TrialChatPackageBody
import dev.quatavel.heal.network.general.response.AdvertisementSourceResponse
import dev.quatavel.heal.network.general.response.AmbulanceResponse
import dev.quatavel.heal.network.general.response.AppVersionResponse
import dev.quatavel.heal.network.general.response.ChatImageResponse
import dev.quatavel.heal.network.general.response.CityResponse
import dev.quatavel.heal.network.general.response.CountryResponse
import dev.quatavel.heal.network.general.response.FirebaseCredentialResponse
import dev.quatavel.heal.network.general.response.HealthNewsResponse
import dev.quatavel.heal.network.general.response.MobileSettingResponse
import dev.quatavel.heal.network.general.response.MyReferralCodeResponse
import dev.quatavel.heal.network.general.response.NationalityResponse
import dev.quatavel.heal.network.general.response.NotificationResponse
import dev.quatavel.heal.network.general.response.RefereeSource
import dev.quatavel.heal.network.general.response.StateData
import dev.quatavel.heal.network.general.response.StateResponse
import dev.quatavel.heal.network.general.response.TownshipResponse
import dev.quatavel.heal.network.general.response.TrialFamilyChatPackageExpirationResponse
import dev.quatavel.heal.network.general.response.TrialFamilyChatPackageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for the "general" data: app version, splash ads, push tokens, Firebase
 * credential, settings, pick-lists, referrals, notifications and the family chat trial. Each call
 * returns a Response; callers unwrap it.
 */
interface NotificationService {

    /**
     * The platform is sent as a query value, and the answer is wrapped in DataResponse.
     */
    @GET("api/general/app-version")
    @Headers("No-Auth: true")
    suspend fun checkVersion(@Query("platform") platform: String): Response<DataResponse<AppVersionResponse>>

    /**
     * space, status and both page values go out as query parameters. The body nests a PageResponse
     * inside a DataResponse, so the caller unwraps twice.
     */
    @GET("api/general/advertisements")
    @Headers("No-Auth: true")
    suspend fun getAdvertisement(
        @Query("space") space: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("status") status: String
    ): Response<DataResponse<PageResponse<AdvertisementSourceResponse>>>

    /**
     * A form-encoded post pairing the app name with the device's push token.
     */
    @FormUrlEncoded
    @POST("api/notifications/pushy-token")
    suspend fun savePushyToken(
        @Field("app_name") appName: String,
        @Field("device_token") device: String
    ): Response<MessageResponse>

    /**
     * Sends only the user id; no device token goes with the delete.
     */
    @FormUrlEncoded
    @POST("api/notifications/pushy-token/delete")
    suspend fun deletePushyToken(@Field("user_id") userId: Long): Response<MessageResponse>

    /**
     * Its response type is used as is, with no DataResponse wrapper.
     */
    @GET("api/general/firebase-credential")
    suspend fun getFirebaseAuthCredential(): Response<FirebaseCredentialResponse>

    /**
     * Paged like the advertisements call, but without the No-Auth header.
     */
    @GET("api/general/mobile-settings")
    suspend fun getMobileSetting(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<MobileSettingResponse>

    /**
     * Neither the ambulance call nor the health-news call takes any parameter.
     */
    @GET("api/general/ambulances")
    suspend fun fetchAmbulanceList(): Response<AmbulanceResponse>

    @GET("api/general/health-news")
    suspend fun getHealthNewsUrl(): Response<HealthNewsResponse>

    /** The pick-lists share one path: type is country, state, city or township, parent_id the one picked one level up (its name, as the pickers send it). */
    @GET("api/general/locations")
    @Headers("No-Auth: true")
    suspend fun getCountries(@Query("type") type: String): Response<CountryResponse>

    /**
     * Each location level has its own response type, so the same path is declared once per level.
     */
    @GET("api/general/locations")
    @Headers("No-Auth: true")
    suspend fun getStates(
        @Query("type") type: String,
        @Query("parent_id") countryId: String
    ): Response<StateResponse>

    @GET("api/general/locations")
    @Headers("No-Auth: true")
    suspend fun getCities(
        @Query("type") type: String,
        @Query("parent_id") regionId: String
    ): Response<CityResponse>

    @GET("api/general/locations")
    @Headers("No-Auth: true")
    suspend fun getTownships(
        @Query("type") type: String,
        @Query("parent_id") cityId: String
    ): Response<TownshipResponse>

    @GET("api/general/nationalities")
    @Headers("No-Auth: true")
    suspend fun getNationality(): Response<NationalityResponse>

    /**
     * Reuses NationalityResponse as its response type, so titles parse with the nationality shape.
     */
    @GET("api/general/patient-titles")
    @Headers("No-Auth: true")
    suspend fun getPatientTitle(): Response<NationalityResponse>

    /** The NRC township codes under the NRC state number id. */
    @GET("api/general/nrc")
    @Headers("No-Auth: true")
    suspend fun getNrcById(@Query("id") id: String): Response<DataResponse<List<StateData>>>

    /**
     * The check result comes back as a DataResponse holding a String.
     */
    @GET("api/referral/check")
    @Headers("No-Auth: true")
    suspend fun checkReferralCode(@Query("code") referralCode: String): Response<DataResponse<String>>

    @GET("api/referral/my-code")
    suspend fun fetchMyReferralCode(): Response<MyReferralCodeResponse>

    /**
     * Every page request must carry the patient's id along with the page values.
     */
    @GET("api/referral/referees")
    suspend fun getReferees(
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
        @Query("patient_id") patientId: Long
    ): Response<DataResponse<PageResponse<RefereeSource>>>

    /**
     * Same path as getNotification below, but this one sends no exclude_type.
     */
    @GET("api/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("patient_id") patientId: Long,
        @Query("type") type: String
    ): Response<NotificationResponse>

    /**
     * Adds exclude_type so one type can be asked for while another is left out. The Kotlin
     * parameter names differ, but the query keys match getNotifications.
     */
    @GET("api/notifications")
    suspend fun getNotification(
        @Query("page") noti: Int,
        @Query("per_page") limit: Int,
        @Query("patient_id") patientId: Long,
        @Query("type") notiType: String,
        @Query("exclude_type") notiTypeExclude: String
    ): Response<NotificationResponse>

    /**
     * Fetches one chat image by the id query value.
     */
    @GET("api/chat/image")
    suspend fun getChatImage(@Query("id") imageId: String): Response<ChatImageResponse>

    /**
     * Returns a list of trial expirations, wrapped in DataResponse, for one package id.
     */
    @GET("api/family-chat/trial")
    suspend fun fetchTrialFamilyChatExpiration(
        @Query("package_id") packageId: Long
    ): Response<DataResponse<List<TrialFamilyChatPackageExpirationResponse>>>

    /**
     * The only JSON-body post here: TrialChatPackageBody is serialized as the request body rather
     * than sent as form fields.
     */
    @POST("api/family-chat/trial/activate")
    suspend fun activateTrialFamilyChatPackage(@Body body: TrialChatPackageBody): Response<TrialFamilyChatPackageResponse>
}
