/*
 * Describes the navigation step from the on-demand screen to the payment-method screen, carrying
 * an OnDemandType and an OnDemandAppointmentUiData. The arguments getter builds a new Bundle on
 * each read and stores each value under its own key, as Parcelable or Serializable depending on
 * its declared class. equals and hashCode use both fields, so two directions match only when the
 * type and the appointment both match.
 */
package navigation.ondemand

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandAppointmentUiData
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType
import java.io.Serializable

class ActionOnDemandToPaymentMethod(
    public val onDemandType: OnDemandType,
    public val appointment: OnDemandAppointmentUiData
) : NavDirections {
    public override val actionId: Int =
            R.id.action_onDemandFragment_to_paymentMethodForOnDemandFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OnDemandType::class.java)) {
                result.putParcelable("onDemandType", this.onDemandType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnDemandType::class.java)) {
                result.putSerializable("onDemandType", this.onDemandType as Serializable)
            } else {
                throw UnsupportedOperationException(OnDemandType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The appointment is checked on its own, after onDemandType is already stored. If it
            // throws here, the half-filled Bundle is discarded rather than returned.
            if (Parcelable::class.java.isAssignableFrom(OnDemandAppointmentUiData::class.java)) {
                result.putParcelable("appointment", this.appointment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnDemandAppointmentUiData::class.java)) {
                result.putSerializable("appointment", this.appointment as Serializable)
            } else {
                throw UnsupportedOperationException(OnDemandAppointmentUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun toString(): String =
        "ActionOnDemandFragmentToPaymentMethodForOnDemandFragment(onDemandType=$onDemandType, appointment=$appointment)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionOnDemandToPaymentMethod) return false

        if (onDemandType != other.onDemandType) return false
        if (appointment != other.appointment) return false

        return true
    }

    /**
     * Combines the two field hashes with the multiplier 31, so the order of the fields matters.
     * For example, hashes 1 and 2 give 31*1+2 = 33, while 2 and 1 give 63.
     */
    public override fun hashCode(): Int {
        var result = onDemandType.hashCode()
        result = 31 * result + appointment.hashCode()
        return result
    }
}
