/*
 * Navigation directions to the appointment detail destination, carrying a tab type and an
 * appointment id. Each read of arguments builds a new Bundle, putting the tab type under
 * "appointmentTabType" and the id under "appointmentId".
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import androidx.navigation.NavDirections
import java.io.Serializable

data class AppointmentFragmentToDetailAction(
  private val appointmentTabType: AppointmentTabType,
  private val appointmentId: Long
) : NavDirections {
  public override val actionId: Int = R.id.action_appointmentFragment_to_appointmentDetailFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The check looks at the declared class, not the instance, so every call takes the same
    // branch; a Java enum would take the Serializable branch, since enums implement Serializable.
    if (Parcelable::class.java.isAssignableFrom(AppointmentTabType::class.java)) {
      result.putParcelable("appointmentTabType", this.appointmentTabType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentTabType::class.java)) {
      result.putSerializable("appointmentTabType", this.appointmentTabType as Serializable)
    } else {
      // Thrown on every arguments read if AppointmentTabType implements neither interface, so
      // navigation with this action would fail.
      throw UnsupportedOperationException(AppointmentTabType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored as a primitive long, so a receiver must read it with getLong under the same key.
    result.putLong("appointmentId", this.appointmentId)
    return result
  }

  override fun toString(): String =
      "ActionAppointmentFragmentToAppointmentDetailFragment(appointmentTabType=$appointmentTabType, appointmentId=$appointmentId)"
}
