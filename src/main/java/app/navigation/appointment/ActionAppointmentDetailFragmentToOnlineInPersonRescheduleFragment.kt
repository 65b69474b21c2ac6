/*
 * Navigation action that hands an AppointmentUiData from the appointment detail screen to the
 * online or in-person reschedule screen. Apart from its actionId, it builds its argument Bundle
 * with the same rules as the on-demand reschedule action. The appointment is written under the key
 * "appointmentUiData", by parceling when possible and otherwise by serializing. Two instances
 * holding equal appointment data compare equal and hash alike.
 */
package app.navigation.appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData
import java.io.Serializable

class ActionAppointmentDetailFragmentToOnlineInPersonRescheduleFragment(
    val appointmentUiData: AppointmentUiData,
) : NavDirections {
    override val actionId: Int =
            R.id.action_appointmentDetailFragment_to_onlineInPersonRescheduleFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This branch is decided by the type AppointmentUiData, not by the instance, so its
            // outcome never varies between calls.
            if (Parcelable::class.java.isAssignableFrom(AppointmentUiData::class.java)) {
                result.putParcelable("appointmentUiData", this.appointmentUiData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppointmentUiData::class.java)) {
                result.putSerializable("appointmentUiData", this.appointmentUiData as Serializable)
            } else {
                // No Bundle is returned in this case; callers reading arguments receive the
                // exception instead.
                throw UnsupportedOperationException(AppointmentUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
            "ActionAppointmentDetailFragmentToOnlineInPersonRescheduleFragment(appointmentUiData=$appointmentUiData)"

    override fun hashCode(): Int = appointmentUiData.hashCode()

    /**
     * Identity is checked first as a shortcut. After that, any other class fails, and the result
     * depends on AppointmentUiData's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAppointmentDetailFragmentToOnlineInPersonRescheduleFragment) return false
        if (appointmentUiData != other.appointmentUiData) return false
        return true
    }
}
