/*
 * A navigation action from the payment-method screen to the appointment payment success screen,
 * carrying payment data, general appointment data and a facility. Each read of arguments builds a
 * new Bundle under the keys "paymentData", "generalData" and "facility", choosing Parcelable or
 * Serializable for each class. All three keys are always written, even when a value is null.
 */
package appointment.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.create.onlineinperson.FacilityUIData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessUiData
import java.io.Serializable

data class PaymentToSuccessNavAction(
    val paymentData: AppointmentSuccessPaymentUiData?,
    val generalData: AppointmentSuccessUiData,
    val facility: FacilityUIData?
) : NavDirections {
    override val actionId = R.id.action_appointmentPaymentMethodFragment_to_appointmentPaymentSuccessFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class and not the runtime value, so it still works when
            // paymentData is null, and the nullable cast then stores null under the key.
            if (Parcelable::class.java.isAssignableFrom(AppointmentSuccessPaymentUiData::class.java)) {
                result.putParcelable("paymentData", paymentData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AppointmentSuccessPaymentUiData::class.java)) {
                result.putSerializable("paymentData", paymentData as Serializable?)
            } else {
                throw UnsupportedOperationException(AppointmentSuccessPaymentUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // generalData is non-nullable in the constructor, so it is cast without the nullable
            // marker.
            if (Parcelable::class.java.isAssignableFrom(AppointmentSuccessUiData::class.java)) {
                result.putParcelable("generalData", generalData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppointmentSuccessUiData::class.java)) {
                result.putSerializable("generalData", generalData as Serializable)
            } else {
                throw UnsupportedOperationException(AppointmentSuccessUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(FacilityUIData::class.java)) {
                // Like paymentData, a null facility is put into the Bundle as an explicit null
                // value.
                result.putParcelable("facility", facility as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FacilityUIData::class.java)) {
                result.putSerializable("facility", facility as Serializable?)
            } else {
                // This throws on every read of arguments if a class implements neither interface,
                // and Parcelable wins when a class implements both.
                throw UnsupportedOperationException(FacilityUIData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionAppointmentPaymentMethodFragmentToAppointmentPaymentSuccessFragment(paymentData=$paymentData, generalData=$generalData, facility=$facility)"
}
