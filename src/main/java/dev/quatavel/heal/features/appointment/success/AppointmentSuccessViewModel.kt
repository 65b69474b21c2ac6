/*
 * An empty ViewModel for the appointment success screen, holding no state.
 */
package dev.quatavel.heal.features.appointment.success

import androidx.lifecycle.ViewModel

class AppointmentSuccessViewModel : ViewModel() {
}
