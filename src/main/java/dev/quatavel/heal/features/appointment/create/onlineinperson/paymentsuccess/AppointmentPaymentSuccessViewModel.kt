/*
 * Defines a ViewModel that only exposes the ErrorMapper passed to its constructor as a public
 * property.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentsuccess

import androidx.lifecycle.ViewModel
import app.error2.ErrorMapper

class AppointmentPaymentSuccessViewModel(
    val exceptionToStringMapper: ErrorMapper,
) : ViewModel()
