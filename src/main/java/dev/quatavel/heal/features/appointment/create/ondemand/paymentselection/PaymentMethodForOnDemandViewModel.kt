/*
 * Builds a CreateAppointment request from on-demand appointment input, sends it through the
 * appointment use case and maps the created appointment into result UI data. The work runs in a
 * coroutine on viewModelScope, so it stops when the view model is cleared. Outcomes reach the
 * caller only through the onSuccess and onError callbacks; the view model keeps no state of its
 * own. Analytics calls are forwarded to the injected delegate through interface delegation.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.params.AppointmentUseCase
import app.error2.ErrorMapper
import appointment.CreateAppointment
import appointment.Payment
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandAppointmentUiData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime

internal class PaymentMethodForOnDemandViewModel(
    private val createAppointmentUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper,
    private val analyticsDelegate: AnalyticsEvents
) : ViewModel(), AnalyticsEvents by analyticsDelegate {

    fun createAppointment(
        appointmentData: OnDemandAppointmentUiData,
        onSuccess: (AppointmentResultUiData, Payment?, Boolean) -> Unit,
        onError: (String) -> Unit,
    ) {
        // Read before launching. The !! at the success call sits inside the try, so a null value
        // throws there and the catch reports it through onError instead of calling onSuccess.
        val skipPayment = appointmentData.skipPayment

        viewModelScope.launch {
            // This check runs inside the coroutine, so even this early rejection reaches onError
            // asynchronously and the use case is never called.
            if (appointmentData.paymentType == "") {
                onError("Payment type is empty")
                return@launch
            }
            try {
                // The time slot comes as "from-to"
                val timeParts = appointmentData.time.split("-")
                // For "09:00 - 09:30" the parts are "09:00 " and " 09:30", trimmed before
                // formatting. Without a hyphen timeParts[1] throws, and the catch below reports it through
                // onError.
                val fromTime = timeParts[0].trim().formatTime()
                // Pieces after the second are ignored: for "09:00-09:30-10:00" only "09:00" and
                // "09:30" are used.
                val toTime = timeParts[1].trim().formatTime()
                // Any exception thrown while formatting the times or the date lands in the catch
                // below and becomes an onError message.
                val date = appointmentData.appointmentDate.formatDate()

                val request = CreateAppointment(
                    patientId = appointmentData.patientId,
                    emrSpecialityId = appointmentData.emrSpecialityId,
                    appointmentDate = date,
                    fromTime = fromTime,
                    toTime = toTime,
                    norneVia = appointmentData.norneVia,
                    type = appointmentData.type,
                    norneViaDetail = appointmentData.norneViaDetail,
                    reasonForVisit = appointmentData.reasonForVisit,
                    attachments = appointmentData.attachments,
                    paymentType = appointmentData.paymentType,
                    interval = appointmentData.interval,
                    emrFacilityId = appointmentData.emrFacilityId,
                    packageId = appointmentData.packageId,
                    packageServiceId = appointmentData.packageServiceId,
                    couponCode = appointmentData.couponCode
                )
                // The cast requires the use case to return a CreatedResultAppointment; any other
                // result throws ClassCastException, which the generic catch turns into an onError
                // message.
                val created = createAppointmentUseCase.execute(request) as appointment.CreatedResultAppointment

                // The payment type is taken from the input, not from the response.
                val result = AppointmentResultUiData(
                    appointmentId = created.appointmentId,
                    appointmentDate = created.appointmentDate,
                    appointmentFromTime = created.appointmentFromTime,
                    appointmentToTime = created.appointmentToTime,
                    appointmentType = created.appointmentType,
                    doctorId = created.doctorId,
                    doctorName = created.doctorName,
                    doctorAvatar = created.doctorAvatar,
                    doctorExperience = created.doctorExperience,
                    doctorLanguage = created.doctorLanguage,
                    emrSpecialityId = created.emrSpecialityId,
                    specialityName = created.specialityName,
                    reasonForVisit = created.reasonForVisit,
                    paymentType = appointmentData.paymentType,
                    attachments = created.attachments,
                )

                // onSuccess runs inside the try, so an exception thrown by the callback itself is
                // also caught and reported through onError.
                onSuccess(result, created.payment, skipPayment!!)

            } catch (cancellation: CancellationException) {
                // Rethrown so that coroutine cancellation, for example when the view model is
                // cleared, is not swallowed by the Throwable catch and reported as an error.
                throw cancellation
            } catch (error: Throwable) {
                // Every other failure, whether from parsing, the use case, the cast or the success
                // callback, is reduced to one string by the error mapper.
                onError(exceptionToStringMapper.map(error))
            }
        }
    }
}
