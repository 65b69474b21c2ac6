/*
 * Navigation directions from appointment search to appointment detail, where the caller supplies
 * only the appointment id. The tab type is fixed, and arguments packs both values into a new
 * Bundle each time it is read, under the same keys as the appointment fragment action.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import androidx.navigation.NavDirections
import java.io.Serializable

class AppointmentSearchToDetailAction(
  private val appointmentId: Long
) : NavDirections {
  /**
   * Not a constructor parameter, so every instance sends Upcoming as the tab type.
   */
  private val appointmentTabType: AppointmentTabType = AppointmentTabType.Upcoming

  /**
   * A getter, so the resource id is read on each access rather than stored in a field.
   */
  public override val actionId: Int get() =
      R.id.action_appointmentSearchFragment_to_appointmentDetailFragment

  public override val arguments: Bundle get() {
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

  override fun toString(): String =
      "ActionAppointmentSearchFragmentToAppointmentDetailFragment(appointmentTabType=$appointmentTabType, appointmentId=$appointmentId)"

  /**
   * Written by hand because this is not a data class; since the tab type is the same in every
   * instance, equality in practice depends only on appointmentId.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AppointmentSearchToDetailAction) {
      return false
    }
    if (appointmentTabType != other.appointmentTabType) {
      return false
    }
    return appointmentId == other.appointmentId
  }

  /**
   * Matches equals by combining the same two fields; for id 5 this is Upcoming.hashCode() * 31 +
   * 5, because Long.hashCode of a small non-negative value is the value itself.
   */
  override fun hashCode(): Int = appointmentTabType.hashCode() * 31 + appointmentId.hashCode()
}
