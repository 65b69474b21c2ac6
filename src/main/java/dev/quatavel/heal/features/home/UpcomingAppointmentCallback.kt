/*
 * Binds a loaded upcoming appointment into the home screen. It reveals the appointment section,
 * sets the call and attachment icons, fills the doctor, time, date, mode and charge texts, and
 * stops the refresh spinner. Some views are reached through the passed binding and others through
 * fragment.requireBinding(), so both must point at a live view hierarchy when this runs. Taps on
 * the card and on the phone icon are handed to PackageDetailClickListener and
 * CameraPermissionClickListener.
 */
package dev.quatavel.heal.features.home

import android.view.View
import appointment.AppointmentDetail
import app.binding.HomeBinding
import com.punhlaing.healapp.R
import app.consultation.ConsultationMode
import dev.quatavel.heal.appbase.extensions.loadImageWithFallback
import kotlinx.coroutines.CoroutineScope
import app.nav.home.PackageDetailClickListener
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import app.ui2.show
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime
import util.parseDate

internal class UpcomingAppointmentCallback(
    private val binding: HomeBinding,
    private val fragment: HomeFragment,
    private val scope: CoroutineScope,
) : (AppointmentDetail) -> Unit {

    override fun invoke(detail: AppointmentDetail) {
        with(binding) {
            val doctor = detail.doctor
            tvUpcomingAppointment.show()
            tvSeeAllAppointment.show()
            cvUpcomingAppointment.show()
            // The icon shows only for an active room with at least one doctor call. For example,
            // roomActivate true with drCallCount 2 shows it, while drCallCount 0 hides it whatever
            // roomActivate is.
            val shouldShowPhoneCall = detail.roomActivate && detail.drCallCount > 0
            ivPhoneCall.visibility = if (shouldShowPhoneCall) View.VISIBLE else View.GONE
            // The enabled state is computed separately and also needs a non-empty room name. A
            // visible icon can therefore still be disabled when roomName is empty.
            ivPhoneCall.isEnabled = detail.roomName.isNotEmpty() && detail.drCallCount > 0
            // Hide the attachment icon when there is no attachment or the first one is empty
            detail.attachments.orEmpty().takeIf {
                it.isEmpty() ||
                        it[0].isEmpty()
            }?.let {
                ivAppointmentAttachment.hideGone()
            } ?: ivAppointmentAttachment.show()
            ivPhoneCall.setSafeOnClickListener(
                intervalMillis = 1000L,
                listener = CameraPermissionClickListener(
                    fragment,
                    detail
                )
            )
            ivUpcoming.loadImageWithFallback(
                imageUrl = doctor.avatar ?: "",
                errorDrawableResource = R.mipmap.ic_launcher,
            )
            fragment.requireBinding().tvDoctorName.text = doctor.name
            fragment.requireBinding().tvSpeciality.text = doctor.specialityName
            val fromTime =
                detail.fromTime.formatTime()
            val toTime = detail.toTime.formatTime()

            // For example, an amount of 5000 gives the text "5000 MMK".
            val charges = "${detail.payment.amount} MMK"
            // In-person appointments hide the charge line, and every other mode shows it with the
            // amount.
            when (detail.typeAppointment) {
                is ConsultationMode.InPerson -> {
                    fragment.requireBinding().tvAppointmentCharges.hideGone()
                }

                else -> {
                    fragment.requireBinding().tvAppointmentCharges.text = charges
                    fragment.requireBinding().tvAppointmentCharges.show()
                }
            }

            fragment.requireBinding().tvAppointmentTime.text =
                "$fromTime-$toTime"
            // appointmentDate is read with the yyyy-MM-dd pattern before formatDate turns it into
            // the displayed text.
            val date = parseDate(
                detail.appointmentDate,
                "yyyy-MM-dd"
            )
            fragment.requireBinding().tvAppointmentDate.text = date.formatDate()
            // Because this when is used as an expression without an else, it must cover every
            // ConsultationMode case. Each branch takes showValue from the smart-cast mode.
            val modeTxt = when (detail.typeAppointment) {
                is ConsultationMode.Online -> detail.typeAppointment.showValue
                is ConsultationMode.InPerson -> detail.typeAppointment.showValue
                is ConsultationMode.OnDemand -> detail.typeAppointment.showValue
            }
            fragment.requireBinding().tvConsultationMode.text = modeTxt
            // Clears the refresh indicator once the appointment data is bound.
            swipeRefresh.isRefreshing = false
            fragment.requireBinding().cvUpcomingAppointment.setOnClickListener(
                PackageDetailClickListener(
                    scope,
                    detail,
                    fragment
                )
            )
        }
    }
}
