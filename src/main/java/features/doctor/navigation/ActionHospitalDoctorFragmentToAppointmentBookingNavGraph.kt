/*
 * Describes the navigation from the hospital doctor screen into the appointment booking graph,
 * carrying a doctor id and an appointment type. The navigation controller reads actionId to find
 * the destination and reads arguments to get a new Bundle holding both values.
 */
package features.doctor.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import java.io.Serializable

class ActionHospitalDoctorFragmentToAppointmentBookingNavGraph(
  val doctorId: Long,
  val doctorAppointmentType: DoctorAppointmentType
) : NavDirections {
  override val actionId: Int = R.id.action_hospitalDoctorFragment_to_appointment_booking_nav_graph

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("doctor_id", this.doctorId)
      // The branch is picked from DoctorAppointmentType's class, not from the instance, so for
      // that type the value is always stored the same way; if the type implements neither
      // interface, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
        result.putParcelable("doctor_appointment_type", this.doctorAppointmentType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
        result.putSerializable("doctor_appointment_type",
            this.doctorAppointmentType as Serializable)
      } else {
        throw UnsupportedOperationException(DoctorAppointmentType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Two directions are equal when they have the same doctorId and doctorAppointmentType.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHospitalDoctorFragmentToAppointmentBookingNavGraph) return false

    if (doctorId != other.doctorId) return false
    if (doctorAppointmentType != other.doctorAppointmentType) return false
    return true
  }

  /**
   * The hash is 31 × the id's hash plus the type's hash; for doctorId 5, Long.hashCode gives 5, so
   * the result is 155 plus the type's hash.
   */
  override fun hashCode(): Int {
    var result = doctorId.hashCode()
    result = 31 * result + doctorAppointmentType.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionHospitalDoctorFragmentToAppointmentBookingNavGraph(doctorId=$doctorId, doctorAppointmentType=$doctorAppointmentType)"
}
