/*
 * Navigation action from the doctor profile screen to the booking graph, carrying the doctor id, a
 * package value and the appointment type as bundle arguments. Each read of arguments builds a new
 * bundle. Each argument goes through putParcelable or putSerializable depending on its declared
 * class, and the getter throws if the class supports neither. equals, hashCode and toString cover
 * all three values.
 */
package app.doctor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import java.io.Serializable

class DoctorProfileToBookingAction(
    val doctorId : Long,
    val doctorAppointmentType: DoctorAppointmentType

) : NavDirections {

    /**
     * Initialised to null and never assigned, so the bundle stores null under my_package_ui_data.
     */
    val myPackageUiData : MyPackageUiData? = null

    override val actionId: Int = R.id.action_doctorProfileFragment_to_appointment_booking_nav_graph

    override val arguments: Bundle get() = Bundle().apply {
        this.putLong("doctor_id", this@DoctorProfileToBookingAction.doctorId)
        // The check is on the declared class, not the value, so a null package still goes through
        // the chosen put method.
        if (Parcelable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
            this.putParcelable("my_package_ui_data", this@DoctorProfileToBookingAction.myPackageUiData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
            this.putSerializable("my_package_ui_data", this@DoctorProfileToBookingAction.myPackageUiData as Serializable?)
        } else {
            // Thrown from the getter, so the failure appears only when something reads arguments.
            throw UnsupportedOperationException(
                MyPackageUiData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        if (Parcelable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
            this.putParcelable("doctor_appointment_type", this@DoctorProfileToBookingAction.doctorAppointmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
            this.putSerializable("doctor_appointment_type", this@DoctorProfileToBookingAction.doctorAppointmentType as Serializable)
        } else {
            throw UnsupportedOperationException(
                DoctorAppointmentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

    }

    override fun toString(): String {
        return "ActionDoctorProfileFragmentToAppointmentBookingNavGraph(doctorId=$doctorId, myPackageUiData=$myPackageUiData, doctorAppointmentType=$doctorAppointmentType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is DoctorProfileToBookingAction) return false

        if (this.doctorId != other.doctorId) return false
        if (this.myPackageUiData != other.myPackageUiData) return false
        if (this.doctorAppointmentType != other.doctorAppointmentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = doctorId.hashCode()
        // A null package adds 0. For example, doctorId 5 hashes to 5, giving 31*5+0=155, and the
        // result is 4805 plus the type's hash.
        result = 31 * result + (myPackageUiData?.hashCode() ?: 0)
        result = 31 * result + doctorAppointmentType.hashCode()
        return result
    }
}
