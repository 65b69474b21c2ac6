/*
 * Describes the navigation step from the doctor paging screen into the appointment booking graph.
 * The doctor id, the appointment type and an optional package object are packed into a Bundle
 * under fixed keys that the destination reads back. Equality and hashing cover all three fields,
 * so two directions with the same arguments compare equal.
 */
package app.doctor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import java.io.Serializable

public class ActionDoctorPagingToAppointmentBooking (
  public val doctorId: Long,
  public val doctorAppointmentType: dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType,
  public val myPackageUiData: MyPackageUiData? = null,
) : NavDirections {
  public override val actionId: Int =
      R.id.action_doctorPagingFragment_to_appointment_booking_nav_graph

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("doctor_id", this.doctorId)
      // The check runs on the declared class, not on the value, so the branch is fixed for the
      // type; a null myPackageUiData is still written under its key.
      if (Parcelable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
        result.putParcelable("my_package_ui_data", this.myPackageUiData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
        result.putSerializable("my_package_ui_data", this.myPackageUiData as Serializable?)
      } else {
        // This is thrown only when arguments is read, not when the object is built.
        throw UnsupportedOperationException(MyPackageUiData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The appointment type is non-null, so its cast has no nullable form, unlike the package
      // above.
      if (Parcelable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
        result.putParcelable("doctor_appointment_type", this.doctorAppointmentType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
        result.putSerializable("doctor_appointment_type", this.doctorAppointmentType as Serializable)
      } else {
        throw UnsupportedOperationException(DoctorAppointmentType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String {
    return "ActionDoctorPagingFragmentToAppointmentBookingNavGraph(doctorId=" +
        "$doctorId, myPackageUiData=$myPackageUiData, doctorAppointmentType=$doctorAppointmentType)"
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionDoctorPagingToAppointmentBooking) return false

    if (this.doctorId != other.doctorId) return false
    if (this.myPackageUiData != other.myPackageUiData) return false
    if (this.doctorAppointmentType != other.doctorAppointmentType) return false
    return true
  }


  public override fun hashCode(): Int {
    var result = doctorId.hashCode()
    // A null package adds 0, so the hash stays defined when no package is passed.
    result = 31 * result + (myPackageUiData?.hashCode() ?: 0)
    result = 31 * result + doctorAppointmentType.hashCode()
    return result
  }
}
