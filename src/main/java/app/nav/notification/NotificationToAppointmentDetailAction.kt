/*
 * Builds the route and argument Bundle for moving from the notification screen into the
 * appointment detail graph for one appointment id. A NavController reads actionId to choose the
 * route and arguments to fill the destination, and equals and hashCode take both the tab type and
 * the id into account.
 */
package app.nav.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import java.io.Serializable

class NotificationToAppointmentDetailAction(val appointmentId: Long) : NavDirections {
  /**
   * Fixed to Upcoming for every instance, so in practice two actions differ only by appointmentId
   * in equals and hashCode.
   */
  val appointmentTabType: AppointmentTabType = AppointmentTabType.Upcoming

  override val actionId: Int
    get() = R.id.action_notificationFragment_to_appointment_detail_nav_graph

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch depends on the class of AppointmentTabType, never on the value, and an enum
      // lands in the Serializable branch; a type with neither interface throws on each read of
      // arguments.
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

  override fun toString(): String {
    return "ActionNotificationFragmentToAppointmentDetailNavGraph(appointmentTabType=${appointmentTabType}, appointmentId=${appointmentId})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NotificationToAppointmentDetailAction) {
      return false
    }
    if (appointmentTabType != other.appointmentTabType) {
      return false
    }
    return appointmentId == other.appointmentId
  }

  override fun hashCode(): Int {
    val result = appointmentTabType.hashCode() * 31
    return appointmentId.hashCode() + result
  }
}
