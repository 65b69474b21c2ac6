/*
 * Describes one navigation action from the home screen into the appointment detail graph, carrying
 * an appointment id plus a tab type that is fixed to Upcoming. The navigation library reads
 * actionId to pick the destination and arguments to get the values, so the Bundle keys written
 * here must match the names the receiving screen reads. Equality and hashing cover both values, so
 * two instances for the same appointment compare equal.
 */
package app.nav.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import java.io.Serializable

class HomeToAppointmentDetailDirections(
    public val appointmentId: Long
) : NavDirections {
    /**
     * Not a constructor parameter, so every instance carries Upcoming, and equals only ever sees
     * differing ids.
     */
    public val appointmentTabType: AppointmentTabType = AppointmentTabType.Upcoming

    public override val actionId: Int =
        R.id.action_homeFragment_to_appointment_detail_nav_graph

    /**
     * Builds a new Bundle on each read; the tab type is stored as Parcelable if its class
     * implements that, else as Serializable, else the getter throws.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AppointmentTabType::class.java)) {
                result.putParcelable("appointmentTabType", this.appointmentTabType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppointmentTabType::class.java)) {
                result.putSerializable("appointmentTabType", this.appointmentTabType as Serializable)
            } else {
                throw UnsupportedOperationException(AppointmentTabType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putLong("appointmentId", this.appointmentId)
            return result
        }

    public override fun toString(): String =
        "ActionHomeFragmentToAppointmentDetailNavGraph(appointmentTabType=" +
                this.appointmentTabType + ", appointmentId=" + this.appointmentId + ")"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeToAppointmentDetailDirections) return false
        if (this.appointmentTabType != other.appointmentTabType) return false
        if (this.appointmentId != other.appointmentId) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines the two hashes as 31 * tabHash + idHash over the same fields equals compares;
        // for id 5, Long.hashCode gives 5, so the result is 31 * tabHash + 5.
        var result = appointmentTabType.hashCode()
        result = 31 * result + appointmentId.hashCode()
        return result
    }
}
