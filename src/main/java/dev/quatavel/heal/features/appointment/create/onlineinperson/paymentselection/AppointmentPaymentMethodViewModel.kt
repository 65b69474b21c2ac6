/*
 * Turns the booking form data for an online or in-person appointment into a creation request and
 * sends it through the use case inside the view model's coroutine scope. It then maps the created
 * appointment into result data for the next screen. Outcomes reach the caller only through the
 * onSuccess and onError callbacks, and nothing is kept in view model state.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appointment.CreateOnlineInPersonAppointment
import appointment.CreatedResultAppointment
import appointment.Payment
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData
import app.error2.ErrorMapper
import kotlinx.coroutines.launch
import timber.log.Timber
import app.appointment.params.AppointmentUseCase
import dev.quatavel.heal.helper.normalizeTime

/**
 * Calls to AnalyticsEvents members on this view model are forwarded to analyticsDelegate by Kotlin
 * interface delegation.
 */
class AppointmentPaymentMethodViewModel(
    private val useCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper,
    private val analyticsDelegate: AnalyticsEvents
) : ViewModel(), AnalyticsEvents by analyticsDelegate {

    fun createOnlineAppointment(
        data: OnlineInPersonAppointmentUiData,
        onSuccess: (result: AppointmentResultUiData, payment: Payment, skipPayment: Boolean) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared, and the
        // callbacks run on the main dispatcher.
        viewModelScope.launch {
            // Only online appointments require a payment type; an in-person request with an empty
            // one still goes on to the use case.
            if(data.paymentType == "" && data.type == "ONLINE") {
                onError("Payment type is empty")
                return@launch
            }

            try {
                // time holds a "from-to" range
                val hours = data.time.split("-")
                val skipPayment = data.skipPayment
                val appointment = CreateOnlineInPersonAppointment(
                    patientId = data.patientId,
                    doctorId = data.doctor.userId,
                    facilityId = data.facility.id,
                    emrSpecialityId = data.emrSpecialityId,
                    appointmentDate = data.appointmentDate,
                    appointmentFromTime = normalizeTime(hours[0].trim()),
                    appointmentToTime = normalizeTime(hours[1].trim()),
                    norneVia = data.norneVia,
                    appointmentType = data.type,
                    type = data.reasonForVisit,
                    attachments = data.attachments,
                    paymentType = data.paymentType,
                    interval = data.interval,
                    emrFacilityId= data.emrFacilityId,
                    packageServiceId = data.packageServiceId,
                    packageId = data.packageId,
                    couponCode = data.couponCode
                )
                // A failed cast of the use case result also ends in the catch block.
                val response = useCase.execute(appointment) as CreatedResultAppointment
                // Every field comes from the server response except appointmentMode, which is
                // copied from the request's payment type.
                val resultData = AppointmentResultUiData(
                    appointmentId = response.appointmentId,
                    appointmentDate = response.appointmentDate,
                    fromTime = response.appointmentFromTime,
                    toTime = response.appointmentToTime,
                    type = response.appointmentType,
                    doctorId = response.doctorId,
                    doctorName = response.doctorName,
                    doctorImage = response.doctorAvatar,
                    doctorExperience = response.doctorExperience,
                    doctorLanguage = response.doctorLanguage,
                    speciality = response.specialityName,
                    speciality_id = response.emrSpecialityId,
                    reasonForVisit = response.reasonForVisit,
                    appointmentMode = data.paymentType,
                    attachments = response.attachments
                )
                onSuccess(resultData, response.payment, skipPayment!!)
            } catch (ex: Exception) {
                // The mapper produces the string passed to onError; the exception itself is only
                // logged at debug level.
                onError(exceptionToStringMapper.map(ex))
                Timber.d(ex)
            }
        }
    }

}
