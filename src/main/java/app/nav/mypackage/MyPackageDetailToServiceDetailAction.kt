/*
 * Describes the step from package detail to a service's detail screen, passing the chosen
 * ServiceDetailUiData together with the MyPackageUiData it belongs to. Reading arguments builds a
 * fresh Bundle that holds both values under fixed keys, and the destination finds them only by
 * those key strings.
 */
package app.nav.mypackage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData
import java.io.Serializable

data class MyPackageDetailToServiceDetailAction(val uiData: ServiceDetailUiData, val
    myPackageUiData: MyPackageUiData) : NavDirections {
  override val actionId: Int = R.id.action_myPackageDetailFragment_to_serviceDetailFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Each value is stored as Parcelable if its declared class is Parcelable, otherwise as
      // Serializable. A class that is neither throws on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(ServiceDetailUiData::class.java)) {
        result.putParcelable("uiData", this.uiData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ServiceDetailUiData::class.java)) {
        result.putSerializable("uiData", this.uiData as Serializable)
      } else {
        throw UnsupportedOperationException(ServiceDetailUiData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This runs after the uiData block, so if ServiceDetailUiData is unsupported the exception
      // comes from the first block and this check is never reached.
      if (Parcelable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
        result.putParcelable("my_package_ui_data", this.myPackageUiData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MyPackageUiData::class.java)) {
        result.putSerializable("my_package_ui_data", this.myPackageUiData as Serializable)
      } else {
        throw UnsupportedOperationException(MyPackageUiData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String =
    "ActionMyPackageDetailFragmentToServiceDetailFragment(uiData=$uiData, myPackageUiData=$myPackageUiData)"
}
