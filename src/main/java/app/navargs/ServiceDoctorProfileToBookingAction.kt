/*
 * Describes the navigation from the service doctor profile screen into the appointment booking
 * graph. It carries the doctor id, optional package data and the appointment type. The arguments
 * Bundle is rebuilt from these three values on each read, under fixed string keys.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import androidx.navigation.NavDirections
import java.io.Serializable

data class ServiceDoctorProfileToBookingAction(
    val doctorId: Long,
    val myPackageUiData: MyPackageUiData?,
    val doctorAppointmentType: DoctorAppointmentType
): NavDirections {
    override val actionId: Int = R.id.action_serviceDoctorProfileFragment_to_service_doctor_appointment_booking_nav_graph

    override val arguments: Bundle get() {
        val result = Bundle()
        // The id is a primitive long, so this key is always present.
        result.putLong("doctor_id", doctorId)
        if (Parcelable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
            // A null package is still stored, so the key exists with a null value. The branch
            // depends on the declared class, so null does not change which put is used.
            result.putParcelable("my_package_ui_data", myPackageUiData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
            result.putSerializable("my_package_ui_data", myPackageUiData as
                    Serializable?)
        } else {
            throw UnsupportedOperationException(MyPackageUiData::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an" +
                    " Enum.")
        }
        // Parcelable wins over Serializable for a type that implements both. A type that is
        // neither throws when arguments is read, not at construction.
        if (Parcelable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
            // The appointment type is non-null, so it is cast without a nullable type, unlike the
            // package data above.
            result.putParcelable("doctor_appointment_type", doctorAppointmentType as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
            result.putSerializable("doctor_appointment_type", doctorAppointmentType as
                    Serializable)
        } else {
            throw UnsupportedOperationException(DoctorAppointmentType::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an" +
                    " Enum.")
        }
        return result
    }

    override fun toString(): String =
        "ActionServiceDoctorProfileFragmentToServiceDoctorAppointmentBookingNavGraph(doctorId=$doctorId, myPackageUiData=$myPackageUiData, doctorAppointmentType=$doctorAppointmentType)"
}
