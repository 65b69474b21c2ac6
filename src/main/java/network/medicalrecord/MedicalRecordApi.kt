/*
 * Declares the Retrofit suspend endpoints for a patient's medical history: visit summaries and
 * details, investigation results, and billing records. Every call returns a Retrofit Response, so
 * callers must check the HTTP status and body themselves. Most endpoints are POSTs that carry all
 * arguments as query parameters, not a body; the download and view calls return the raw
 * ResponseBody.
 */
package network.medicalrecord

import dev.quatavel.heal.network.medicalrecord.response.GetBillingHistoryResponse
import dev.quatavel.heal.network.medicalrecord.response.GetBillingResponse
import dev.quatavel.heal.network.medicalrecord.response.GetInvestigationDetailResponse
import dev.quatavel.heal.network.medicalrecord.response.GetInvestigationResponse
import dev.quatavel.heal.network.medicalrecord.response.GetMedicalRecordDetailResponse
import dev.quatavel.heal.network.medicalrecord.response.GetMedicalRecordResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MedicalRecordApi {

    /**
     * Retrofit drops a null name from the query string, so the filter is optional.
     */
    @POST("api/medical_history/visitsummary")
    suspend fun getVisitSummary(
        @Query("patient_id") patientId: Long,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("name") name: String?

    ): Response<GetMedicalRecordResponse>

    /**
     * The hrn argument is sent under the query key hri; a null value is omitted.
     */
    @POST("api/medical_history/visitdetails")
    suspend fun getVisitDetails(
        @Query("facility_id") facilityId: String,
        @Query("encounter_id") encounterId: String,
        @Query("hri") hrn: Long?,
    ): Response<GetMedicalRecordDetailResponse>

    /**
     * Takes the three IDs as Int here, while the detail and download calls take registration ID as
     * String.
     */
    @POST("api/medical_history/investigation/list")
    suspend fun getInvestigationList(
        @Query("patient_id") patientId: Long,
        @Query("facility_id") facilityId: Int,
        @Query("registration_id") registrationId: Int,
        @Query("encounter_id") encounterId: Int,
    ): Response<GetInvestigationResponse>

    @POST("api/medical_history/investigation/detail")
    suspend fun getInvestigationDetail(
        @Query("facility_id") facilityId: String,
        @Query("registration_id") registrationId: String,
        @Query("diag_sample_id") diagSampleId: String,
        @Query("service_id") serviceId: String,
        @Query("opip") opip: String,
        @Query("department_id") departmentId: Int,
    ): Response<GetInvestigationDetailResponse>

    /**
     * Takes the same query keys as getInvestigationDetail plus referred_by, and returns the file
     * bytes unparsed.
     */
    @POST("api/medical_history/investigation/download")
    suspend fun downloadInvestigation(
        @Query("facility_id") facilityId: String,
        @Query("registration_id") registrationId: String,
        @Query("diag_sample_id") diagSampleId: String,
        @Query("service_id") serviceId: String,
        @Query("opip") opip: String,
        @Query("department_id") departmentId: Int,
        @Query("referred_by") referredBy: String,

        ): Response<ResponseBody>

    @POST("api/medical_history/billing/list")
    suspend fun getBillingList(
        @Query("patient_id") patientId: Long,
        @Query("registration_id") registrationId: String,
        @Query("encounter_id") encounterId: String,
    ): Response<GetBillingResponse>

    /**
     * invoice_id links this call to downloadBillingHistory and viewBillingHistory, which take the
     * same ID.
     */
    @POST("api/medical_history/billinghistory")
    suspend fun getBillingHistory(
        @Query("patient_id") patientId: Long,
        @Query("invoice_id") invoiceId: String,
    ): Response<GetBillingHistoryResponse>

    @POST("api/medical_history/billinghistory/download")
    suspend fun downloadBillingHistory(
        @Query("invoice_id") invoiceId: String,
        @Query("referred_by") referredBy: String,
    ): Response<ResponseBody>

    /**
     * The only GET: the invoice ID goes into the URL path, where Retrofit URL-encodes it.
     */
    @GET("api/medical_history/{invoice_id}/billinghistory/view")
    suspend fun viewBillingHistory(
        @Path("invoice_id") invoiceId: String,
    ): Response<ResponseBody>
}
