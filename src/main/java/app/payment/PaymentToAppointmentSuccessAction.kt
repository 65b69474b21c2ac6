/*
 * Carries three appointment-success values from a payment screen as a navigation action. Its
 * arguments getter writes each value into one Bundle under a key equal to its property name.
 * Storage is chosen as Parcelable or Serializable per declared type, in the fixed order params,
 * generalData, paymentData.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessNavParams
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessUiData
import androidx.navigation.NavDirections
import java.io.Serializable

public data class PaymentToAppointmentSuccessAction(
    public val params: AppointmentSuccessNavParams,
    public val generalData: AppointmentSuccessUiData,
    public val paymentData: AppointmentSuccessPaymentUiData,
) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentMethodForOnDemandFragment_to_appointmentSuccessFragment

    // Builds the navigation arguments bundle
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Each of the three blocks repeats one rule: the declared class decides the storage,
        // Parcelable wins over Serializable, and a class that implements neither throws before any
        // later key is written.
        if (Parcelable::class.java.isAssignableFrom(AppointmentSuccessNavParams::class.java)) {
            result.putParcelable(
                "params",
                this.params as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(AppointmentSuccessNavParams::class.java)) {
            result.putSerializable(
                "params",
                this.params as Serializable
            )
        } else {
            throw UnsupportedOperationException(AppointmentSuccessNavParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Suppose AppointmentSuccessUiData implemented neither interface. The Bundle would already
        // hold params when this block throws, and that partly filled Bundle is dropped with the
        // exception rather than returned.
        if (Parcelable::class.java.isAssignableFrom(AppointmentSuccessUiData::class.java)) {
            result.putParcelable(
                "generalData",
                this.generalData as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(AppointmentSuccessUiData::class.java)) {
            result.putSerializable(
                "generalData",
                this.generalData as Serializable
            )
        } else {
            throw UnsupportedOperationException(AppointmentSuccessUiData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AppointmentSuccessPaymentUiData::class.java)) {
            result.putParcelable(
                "paymentData",
                this.paymentData as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(AppointmentSuccessPaymentUiData::class.java)) {
            result.putSerializable(
                "paymentData",
                this.paymentData as Serializable
            )
        } else {
            throw UnsupportedOperationException(AppointmentSuccessPaymentUiData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned Bundle holds all three keys only when every check above has passed.
        return result
    }

    /**
     * The printed label is the action-style name rather than the class name, followed by each
     * property's own toString.
     */
    public override fun toString(): String = """ActionPaymentMethodForOnDemandFragmentToAppointmentSuccessFragment(params=$params, generalData=$generalData, paymentData=$paymentData)"""
}
