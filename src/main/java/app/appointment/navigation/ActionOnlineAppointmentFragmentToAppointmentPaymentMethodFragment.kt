/*
 * Describes one navigation action that carries a nullable package object and a required
 * appointment to the payment-method screen. The argument bundle is built each time it is read:
 * each value is written as Parcelable or Serializable depending on what its declared class
 * implements, under fixed keys that the receiving screen must read back by the same names.
 */
package app.appointment.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData
import java.io.Serializable

public data class ActionOnlineAppointmentFragmentToAppointmentPaymentMethodFragment(
    public val myPackageUiData: MyPackageUiData?,
    public val appointment: OnlineInPersonAppointmentUiData,
) : NavDirections {
    override val actionId: Int =
        R.id.action_onlineAppointmentFragment_to_appointmentPaymentMethodFragment

    /**
     * The type checks look at the declared class, not the runtime value, so the branch taken is
     * the same on every call. A null myPackageUiData is still stored under its key, as a null
     * Parcelable or Serializable. A class that is neither Parcelable nor Serializable makes every
     * read of arguments throw UnsupportedOperationException.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
                result.putParcelable("my_package_ui_data",
                    this.myPackageUiData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
                result.putSerializable("my_package_ui_data",
                    this.myPackageUiData as Serializable?)
            } else {
                throw UnsupportedOperationException(MyPackageUiData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(OnlineInPersonAppointmentUiData::class.java)) {
                result.putParcelable("appointment", this.appointment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnlineInPersonAppointmentUiData::class.java)) {
                result.putSerializable("appointment", this.appointment as Serializable)
            } else {
                throw UnsupportedOperationException(OnlineInPersonAppointmentUiData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
