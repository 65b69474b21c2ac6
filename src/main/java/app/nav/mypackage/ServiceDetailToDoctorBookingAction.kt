/*
 * Describes the step from service detail into the doctor booking graph, carrying a doctor ID, an
 * optional MyPackageUiData and a DoctorAppointmentType. Each read of arguments builds a new
 * Bundle, puts the ID as a long, then stores the two objects as Parcelable if their class allows
 * it, otherwise as Serializable.
 */
package app.nav.mypackage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import java.io.Serializable

data class ServiceDetailToDoctorBookingAction(
  val doctorId: Long,
  val myPackageUiData: MyPackageUiData?,
  val doctorAppointmentType: DoctorAppointmentType
) : NavDirections {
  override val actionId: Int = R.id.action_serviceDetailFragment_to_service_doctor_appointment_booking_nav_graph

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The ID is stored as a primitive long, so it is always present in the Bundle, even when it
      // is 0.
      result.putLong("doctor_id", this.doctorId)
      if (Parcelable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
        // myPackageUiData is nullable, so the cast is to a nullable type. A null value is still
        // written under the key as a null entry rather than left out.
        result.putParcelable("my_package_ui_data", this.myPackageUiData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
        result.putSerializable("my_package_ui_data", this.myPackageUiData as Serializable?)
      } else {
        throw UnsupportedOperationException(MyPackageUiData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This runs only after my_package_ui_data is handled, so the first unsupported type decides
      // which exception is thrown.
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

  override fun toString(): String =
    "ActionServiceDetailFragmentToServiceDoctorAppointmentBookingNavGraph(doctorId=$doctorId" +
        ", myPackageUiData=$myPackageUiData, doctorAppointmentType=$doctorAppointmentType)"
}
