/*
 * Packs an appointment id, with a tab type fixed at Upcoming, into the route and Bundle a
 * NavController uses to move from the new-notification screen to the appointment detail graph;
 * equals and hashCode cover both fields.
 */
package app.nav.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import java.io.Serializable

class NewNotificationToAppointmentDetailAction(val appointmentId: Long) : NavDirections {
  val appointmentTabType: AppointmentTabType = AppointmentTabType.Upcoming

  override val actionId: Int
    get() = R.id.action_newNotificationFragment_to_appointment_detail_nav_graph

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs on the declared class, not the value: an enum type takes the Serializable
      // branch, since every Java enum is Serializable, and a type that is neither makes every read
      // of arguments throw.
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
    return "ActionNewNotificationFragmentToAppointmentDetailNavGraph(appointmentTabType=${appointmentTabType}, appointmentId=${appointmentId})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NewNotificationToAppointmentDetailAction) {
      return false
    }
    if (appointmentTabType != other.appointmentTabType) {
      return false
    }
    return appointmentId == other.appointmentId
  }

  override fun hashCode(): Int {
    // For appointmentId 42 the result is 31 times the tab hash plus 42, since Long.hashCode of a
    // small positive value is the value itself.
    val result = appointmentTabType.hashCode() * 31
    return appointmentId.hashCode() + result
  }
}
