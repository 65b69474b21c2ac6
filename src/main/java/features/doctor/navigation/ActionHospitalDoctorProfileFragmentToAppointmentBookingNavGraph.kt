/*
 * Describes the navigation from the hospital doctor profile screen to the appointment booking
 * graph, with a doctor id and an appointment type as arguments. Each read of arguments builds a
 * new Bundle under the keys doctor_id and doctor_appointment_type, and the receiving side must
 * read them under those same keys.
 */
package features.doctor.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import java.io.Serializable

class ActionHospitalDoctorProfileFragmentToAppointmentBookingNavGraph(
  val doctorId: Long,
  val doctorAppointmentType: DoctorAppointmentType
) : NavDirections {
  override val actionId: Int =
      R.id.action_hospitalDoctorProfileFragment_to_appointment_booking_nav_graph

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("doctor_id", this.doctorId)
      // The check uses the declared class of DoctorAppointmentType, not the runtime value.
      // Parcelable is tried first and Serializable second; a type with neither makes every read of
      // arguments throw UnsupportedOperationException.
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

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHospitalDoctorProfileFragmentToAppointmentBookingNavGraph) return false

    if (doctorId != other.doctorId) return false
    if (doctorAppointmentType != other.doctorAppointmentType) return false
    return true
  }

  /**
   * Uses the same two fields as equals, so equal directions get equal hashes; for example,
   * doctorId 7 gives 31 × 7 = 217 before the type's hash is added.
   */
  override fun hashCode(): Int {
    var result = doctorId.hashCode()
    result = 31 * result + doctorAppointmentType.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionHospitalDoctorProfileFragmentToAppointmentBookingNavGraph(doctorId=$doctorId, doctorAppointmentType=$doctorAppointmentType)"
}
