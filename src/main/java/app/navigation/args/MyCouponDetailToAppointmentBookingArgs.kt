/*
 * Builds the navigation action from the coupon detail screen into the appointment booking graph,
 * packing the appointment type, doctor id and optional package data into a Bundle under fixed
 * string keys that the receiving side must read back by the same names.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import java.io.Serializable

data class MyCouponDetailToAppointmentBookingArgs(
    val doctorAppointmentType: DoctorAppointmentType,
    val doctorId: Long,
    val myPackageUiData: MyPackageUiData?
) : NavDirections {
    /**
     * A doctor id alone yields an Online appointment with no package data.
     */
    constructor(doctorId: Long) : this(DoctorAppointmentType.Online, doctorId, null)

    override val actionId: Int = R.id.action_myCouponDetailFragment_to_appointment_booking_nav_graph
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on each read of arguments, and Parcelable is tried first, so a type
            // implementing both is stored as Parcelable; implementing neither throws here, not at
            // construction.
            if (Parcelable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
                result.putParcelable("doctor_appointment_type", this.doctorAppointmentType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DoctorAppointmentType::class.java)) {
                result.putSerializable("doctor_appointment_type", this.doctorAppointmentType as Serializable)
            } else {
                throw UnsupportedOperationException(DoctorAppointmentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putLong("doctor_id", this.doctorId)
            // A null package is cast as nullable and stored as null; with no else branch, a type
            // implementing neither interface leaves the key out without error.
            if (Parcelable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
                result.putParcelable("my_package_ui_data", this.myPackageUiData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
                result.putSerializable("my_package_ui_data", this.myPackageUiData as Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionMyCouponDetailFragmentToAppointmentBookingNavGraph(doctorAppointmentType=" + doctorAppointmentType +
            ", doctorId=" + doctorId + ", myPackageUiData=" + myPackageUiData + ")"
}
