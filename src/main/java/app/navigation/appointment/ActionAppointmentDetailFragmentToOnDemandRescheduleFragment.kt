/*
 * Navigation action that carries one AppointmentUiData from the appointment detail screen to the
 * on-demand reschedule screen. actionId names the action, and arguments builds a fresh Bundle each
 * time it is read, storing the appointment under the key "appointmentUiData". Equality and hashing
 * depend only on the carried appointment.
 */
package app.navigation.appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData
import java.io.Serializable

class ActionAppointmentDetailFragmentToOnDemandRescheduleFragment(
    val appointmentUiData: AppointmentUiData,
) : NavDirections {
    override val actionId: Int = R.id.action_appointmentDetailFragment_to_onDemandRescheduleFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check inspects the declared class rather than the runtime object, so every
            // instance takes the same branch. Parcelable is preferred when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(AppointmentUiData::class.java)) {
                result.putParcelable("appointmentUiData", this.appointmentUiData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppointmentUiData::class.java)) {
                result.putSerializable("appointmentUiData", this.appointmentUiData as Serializable)
            } else {
                // Thrown on every read of arguments when AppointmentUiData implements neither
                // interface.
                throw UnsupportedOperationException(AppointmentUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
            "ActionAppointmentDetailFragmentToOnDemandRescheduleFragment(appointmentUiData=$appointmentUiData)"

    /**
     * Agrees with equals, which compares only appointmentUiData.
     */
    override fun hashCode(): Int = appointmentUiData.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAppointmentDetailFragmentToOnDemandRescheduleFragment) return false
        if (appointmentUiData != other.appointmentUiData) return false
        return true
    }
}
