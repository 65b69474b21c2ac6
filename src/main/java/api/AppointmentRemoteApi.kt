/*
 * Retrofit turns each suspend function into one HTTP call, and each parameter's annotation decides
 * where its value goes: @Query into the URL, @Part into a multipart form body, @Path into the
 * appointment id segment. Retrofit leaves out a query or part whose value is null, so nullable
 * arguments act as optional fields. Several update calls send interval, and sometimes facility_id
 * or attachment_ids[], in the URL, while the create calls send interval as a form part.
 */
package api

import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.PageResponse
import dev.quatavel.heal.network.appointment.request.MissedCallRequestBody
import dev.quatavel.heal.network.appointment.response.AddAttachmentsResponse
import dev.quatavel.heal.network.appointment.response.AppointmentCreatedResponse
import dev.quatavel.heal.network.appointment.response.AppointmentDetailResponse
import dev.quatavel.heal.network.appointment.response.AppointmentSource
import dev.quatavel.heal.network.appointment.response.DeleteAttachmentResponse
import dev.quatavel.heal.network.appointment.response.OnDemandTimeSlotResponse
import dev.quatavel.heal.network.appointment.response.OnlineInPersonTimeSlotResponse
import dev.quatavel.heal.network.appointment.response.PaymentMethodResponse
import dev.quatavel.heal.network.appointment.response.RescheduledHistoryResponse
import dev.quatavel.heal.network.appointment.response.SymptomResponse
import dev.quatavel.heal.network.appointment.response.TimeslotLabelResponse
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

/**
 * The appointment endpoints: time slots, symptoms, booking, attachments, listing, detail,
 * reschedule and call outcomes. Bookings and updates go as multipart forms with the attachment
 * files as parts; the other calls use query parameters. Response lets HTTP errors come back as
 * values, which unwrap() turns into exceptions.
 */
interface AppointmentRemoteApi {

    /**
     * Filters are optional: a null status, query, from, to, patientId or type drops that
     * parameter. from and type default to null so callers may leave them out, but to has no
     * default and must be passed, even as null; page and per_page are always sent.
     */
    @GET("api/appointments")
    suspend fun fetchAppointments(
        @Query("page") page: Int,
        @Query("per_page") size: Int,
        @Query("status") status: String?,
        @Query("search") query: String?,
        @Query("from_date") from: String? = null,
        @Query("to_date") to: String?,
        @Query("patient_id") patientId: Long?,
        @Query("type") type: String? = null,
    ): Response<DataResponse<PageResponse<AppointmentSource>>>

    /**
     * Returns one page of symptoms; a null status or search drops that filter.
     */
    @GET("api/symptoms")
    suspend fun getSymptoms(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("status") status: String?,
        @Query("search") search: String?,
    ): Response<SymptomResponse>

    /**
     * Takes no parameters, unlike getOnlineInPersonTimeSlot, which needs a facility, a doctor and
     * a date.
     */
    @GET("api/appointments/ondemand/timeslots")
    suspend fun getOnDemandTimeSlot(): Response<OnDemandTimeSlotResponse>

    /**
     * facility_id is sent as a string and a null package_id is dropped; date goes out exactly as
     * given, with no formatting here.
     */
    @GET("api/appointments/timeslots")
    suspend fun getOnlineInPersonTimeSlot(
        @Query("facility_id") facilityId: String,
        @Query("doctor_id") doctorId: Long,
        @Query("package_id") packageId: Long?,
        @Query("date") date: String,
    ): Response<OnlineInPersonTimeSlotResponse>

    @GET("api/appointments/timeslot-label")
    suspend fun getTimeslotLabel(): Response<TimeslotLabelResponse>

    /**
     * The data source's serviceId and emrFacilityId are what PaymentPackageParam's packageServiceId and packageSaleId
     * become through AppointmentUseCase and the repository: the package service and purchase a booking is made for.
     */
    @GET("api/appointments/payment-packages")
    suspend fun getPaymentPackages(
        @Query("type") type: Int,
        @Query("doctor_id") doctorId: Long,
        @Query("patient_id") patientId: Long?,
        @Query("package_service_id") serviceId: Long?,
        @Query("package_sale_id") emrFacilityId: Long?,
    ): Response<PaymentMethodResponse>

    @Multipart
    @POST("api/appointments/ondemand")
    suspend fun createOnDemandAppointment(
        @Part("patient_id") patientId: RequestBody,
        @Part("doctor_id") doctorId: RequestBody?,
        @Part("appointment_date") appointmentDate: RequestBody,
        @Part("from_time") fromTime: RequestBody,
        @Part("to_time") toTime: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part("health_problem") norneVia: RequestBody,
        @Part("reason_for_visit") reasonForVisit: RequestBody,
        @Part("health_problem_detail") norneViaDetail: RequestBody,
        @Part("emr_speciality_id") emrSpecialityId: RequestBody,
        @Part attachments: List<MultipartBody.Part>,
        @Part("emr_facility_id") emrFacilityId: RequestBody,
        @Part("interval") interval: RequestBody,
        @Part("package_sale_id") packageSaleId: RequestBody?,
        @Part("package_id") packageId: RequestBody?,
        @Part("coupon_code") couponCode: RequestBody?,
    ): Response<AppointmentCreatedResponse>

    /**
     * Same shape as the on-demand booking plus facility_id, but the nullable fields differ: here
     * from_time and reason_for_visit may be null while to_time and type are required, the reverse
     * of createOnDemandAppointment.
     */
    @Multipart
    @POST("api/appointments/online-inperson")
    suspend fun createOnlineInPersonAppointment(
        @Part("patient_id") patientId: RequestBody,
        @Part("doctor_id") doctorId: RequestBody?,
        @Part("facility_id") facilityId: RequestBody,
        @Part("appointment_date") appointmentDate: RequestBody,
        @Part("from_time") fromTime: RequestBody?,
        @Part("to_time") toTime: RequestBody,
        @Part("emr_speciality_id") emrSpecialityId: RequestBody,
        @Part("type") type: RequestBody,
        @Part("health_problem") norneVia: RequestBody,
        @Part attachments: List<MultipartBody.Part>,
        @Part("reason_for_visit") reasonForVisit: RequestBody?,
        @Part("emr_facility_id") emrFacilityId: RequestBody,
        @Part("interval") interval: RequestBody,
        @Part("package_sale_id") packageSaleId: RequestBody?,
        @Part("package_id") packageId: RequestBody?,
        @Part("coupon_code") couponCode: RequestBody?,
    ): Response<AppointmentCreatedResponse>

    /**
     * appointmentId fills {id} in the path. attachmentIds and interval go in the URL, not the
     * form: a list repeats attachment_ids[] once per element, so ids 3 and 7 give two such
     * parameters and a null list gives none. New files travel as the attachments parts.
     */
    @Multipart
    @POST("api/appointments/{id}/update/online")
    suspend fun updateOnlineAppointment(
        @Path("id") appointmentId: Long,
        @Part("doctor_id") doctorId: RequestBody,
        @Part("health_problem") norneVia: RequestBody,
        @Part("emr_speciality_id") emrSpecialityId: RequestBody,
        @Part("appointment_date") appointmentDate: RequestBody,
        @Part("from_time") fromTime: RequestBody,
        @Part("to_time") toTime: RequestBody,
        @Part("type") appointmentType: RequestBody,
        @Part("reason_for_visit") reasonForVisit: RequestBody,
        @Part("facility_id") facilityId: RequestBody,
        @Part attachments: List<MultipartBody.Part>,
        @Part("patient_id") patientId: RequestBody?,
        @Query("attachment_ids[]") attachmentIds: List<String>?,
        @Query("interval") interval: Int,
        @Part("emr_facility_id") emrFacilityId: RequestBody,
        @Part("package_sale_id") packageSaleId: RequestBody?,
        @Part("package_id") packageId: RequestBody?,
        @Part("coupon_code") couponCode: RequestBody?,
    ): Response<AppointmentCreatedResponse>

    /**
     * Unlike the online update, facility_id here is a nullable Long in the URL rather than a form
     * part, there is no doctor_id, and patient_id is a required part.
     */
    @Multipart
    @POST("api/appointments/{id}/update/ondemand")
    suspend fun updateOnDemandAppointment(
        @Path("id") appointmentId: Long,
        @Part("health_problem") norneVia: RequestBody,
        @Part("emr_speciality_id") emrSpecialityId: RequestBody,
        @Part("appointment_date") appointmentDate: RequestBody,
        @Part("patient_id") patientId: RequestBody,
        @Part("from_time") fromTime: RequestBody,
        @Part("to_time") toTime: RequestBody,
        @Part("type") appointmentType: RequestBody,
        @Part("reason_for_visit") reasonForVisit: RequestBody,
        @Part attachments: List<MultipartBody.Part>,
        @Query("facility_id") facilityId: Long?,
        @Query("interval") interval: Int,
        @Part("emr_facility_id") emrFacilityId: RequestBody,
        @Part("package_sale_id") packageSaleId: RequestBody?,
        @Part("package_id") packageId: RequestBody?,
        @Part("coupon_code") couponCode: RequestBody?,
    ): Response<AppointmentCreatedResponse>

    /**
     * Takes no package_sale_id, package_id or coupon_code, unlike the online and on-demand
     * updates; doctor_id, patient_id and facility_id are all required parts.
     */
    @Multipart
    @POST("api/appointments/{id}/update/inperson")
    suspend fun updateInPersonAppointment(
        @Path("id") appointmentId: Long,
        @Part("doctor_id") doctorId: RequestBody,
        @Part("patient_id") patientId: RequestBody,
        @Part("health_problem") norneVia: RequestBody,
        @Part("emr_speciality_id") emrSpecialityId: RequestBody,
        @Part("appointment_date") appointmentDate: RequestBody,
        @Part("from_time") fromTime: RequestBody,
        @Part("to_time") toTime: RequestBody,
        @Part("type") appointmentType: RequestBody,
        @Part("reason_for_visit") reasonForVisit: RequestBody,
        @Part("facility_id") facilityId: RequestBody,
        @Part attachments: List<MultipartBody.Part>,
        @Query("attachment_ids[]") attachmentIds: List<String>?,
        @Query("interval") interval: Int,
        @Part("emr_facility_id") emrFacilityId: RequestBody,
    ): Response<AppointmentCreatedResponse>

    @GET("api/appointments/{id}/show")
    suspend fun getAppointmentDetail(@Path("id") appointmentId: Long): Response<AppointmentDetailResponse>

    /**
     * Sends patient_id as a required query parameter and returns the same detail type as
     * getAppointmentDetail.
     */
    @GET("api/appointments/upcoming")
    suspend fun getUpcomingAppointmentForHome(@Query("patient_id") patientId: Long): Response<AppointmentDetailResponse>

    /**
     * Pages through the reschedules of one appointment, picked by appointment_id in the query
     * rather than in the path.
     */
    @GET("api/appointments/rescheduled-history")
    suspend fun getRescheduledHistory(
        @Query("page") page: Int,
        @Query("per_page") per_page: Int,
        @Query("appointment_id") appointmentId: Long,
    ): Response<RescheduledHistoryResponse>

    /**
     * Adds files to an existing appointment with only unnamed file parts, each element of
     * attachments being its own part.
     */
    @Multipart
    @POST("api/appointments/{id}/attachments")
    suspend fun addAttachments(
        @Path("id") appointmentId: Long,
        @Part attachments: List<MultipartBody.Part>,
    ): Response<AddAttachmentsResponse>

    /**
     * Form-encoded rather than multipart: each id is sent as a repeated ids[] field, so two ids
     * give two fields in the body.
     */
    @FormUrlEncoded
    @POST("api/appointments/attachments/delete")
    suspend fun deleteAttachments(@Field("ids[]") ids: List<String>): Response<DeleteAttachmentResponse>

    /**
     * Retrofit's converter serializes body into the request body; the reply's data is typed Any,
     * so no model is built for it.
     */
    @POST("api/appointments/missed-call")
    suspend fun sendMissedCall(@Body body: MissedCallRequestBody): Response<DataResponse<Any>>

    /**
     * Needs only the appointment id in the path and sends no request body.
     */
    @POST("api/appointments/{id}/reject-call")
    suspend fun rejectCall(@Path("id") appointmentId: Long): Response<DataResponse<Any>>
}
