/*
 * A navigation action that carries one appointment from the payment-method screen to the
 * payment-or-appointment failure screen. Each read of the arguments getter builds a new Bundle and
 * stores the appointment under the "appointment" key, as Parcelable or Serializable depending on
 * which one its class implements.
 */
package appointment.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData
import java.io.Serializable

data class PaymentToFailNavAction(
    val appointment: OnlineInPersonAppointmentUiData
) : NavDirections {
    override val actionId = R.id.action_appointmentPaymentMethodFragment_to_paymentOrAppointmentFailFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(OnlineInPersonAppointmentUiData::class.java)) {
                result.putParcelable("appointment", appointment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnlineInPersonAppointmentUiData::class.java)) {
                result.putSerializable("appointment", appointment as Serializable)
            } else {
                // This is thrown each time arguments is read, not when the action is built, if the
                // class implements neither interface.
                throw UnsupportedOperationException(OnlineInPersonAppointmentUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionAppointmentPaymentMethodFragmentToPaymentOrAppointmentFailFragment(appointment=$appointment)"
}
