/*
 * On an upcoming-appointment load error, stops the refresh spinner and hides the appointment
 * heading and card. The see-all link is left as it was.
 */
package dev.quatavel.heal.features.home

import app.binding.HomeBinding
import app.ui2.hideGone

internal class UpcomingAppointmentErrorCallback(private val binding: HomeBinding) :
    (String) -> Unit {
    override fun invoke(message: String) {
        with(binding) {
            swipeRefresh.isRefreshing = false
            tvUpcomingAppointment.hideGone()
            cvUpcomingAppointment.hideGone()
        }
    }
}
