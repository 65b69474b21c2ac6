/*
 * Describes the navigation from the doctor filter screen to the doctor paging screen, carrying
 * package data and an optional doctor filter. The navigation library reads actionId to pick the
 * destination and arguments to fill it.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterViewModel
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterViewModel.DoctorFilter
import androidx.navigation.NavDirections
import java.io.Serializable

data class ServiceDoctorFilterToPagingAction(
    val myPackageUiData: MyPackageUiData,
    val doctorFilter: ServiceDoctorFilterViewModel.DoctorFilter?
): NavDirections {
    override val actionId: Int = R.id.action_serviceDoctorFilterFragment_to_serviceDoctorPagingFragment

    /**
     * Builds a new Bundle on every read. Each value goes in as Parcelable when its class
     * implements Parcelable, otherwise as Serializable. The check is made on the declared class,
     * not on the value, so a null filter still takes the same branch as a real one.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DoctorFilter::class.java)) {
            if (doctorFilter == null) {
                result.putParcelable("doctorFilter", null as Parcelable?)
            } else {
                result.putParcelable("doctorFilter", doctorFilter as
                        Parcelable)
            }
        } else if (Serializable::class.java.isAssignableFrom(DoctorFilter::class.java)) {
            result.putSerializable("doctorFilter", doctorFilter as
                    Serializable?)
        }
        // The filter is simply left out when its type is neither kind, but the package data throws
        // instead. A destination can therefore count on my_package_ui_data being present.
        if (Parcelable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
            result.putParcelable("my_package_ui_data", myPackageUiData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
            result.putSerializable("my_package_ui_data", myPackageUiData as
                    Serializable)
        } else {
            throw UnsupportedOperationException(MyPackageUiData::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an" +
                    " Enum.")
        }
        return result
    }

    override fun toString(): String =
        "ActionServiceDoctorFilterFragmentToServiceDoctorPagingFragment(myPackageUiData=$myPackageUiData, doctorFilter=$doctorFilter)"
}
