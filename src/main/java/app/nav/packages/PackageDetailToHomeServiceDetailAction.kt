/*
 * Passes a ServiceDetailUiData from the package detail screen to the home service detail screen:
 * actionId selects that route, and arguments stores the value under the uiData key in a new Bundle
 * on each read. Two instances are equal when their uiData values are equal.
 */
package app.nav.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData
import java.io.Serializable

class PackageDetailToHomeServiceDetailAction(val uiData: ServiceDetailUiData) : NavDirections {
  override val actionId: Int
    get() = R.id.action_packageDetailFragment2_to_homeServiceDetailFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The other actions from the package detail screen use the same uiData key, but here it
      // holds a ServiceDetailUiData rather than a PackageDetail; a type with neither interface
      // throws here.
      if (Parcelable::class.java.isAssignableFrom(ServiceDetailUiData::class.java)) {
        result.putParcelable("uiData", this.uiData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ServiceDetailUiData::class.java)) {
        result.putSerializable("uiData", this.uiData as Serializable)
      } else {
        throw UnsupportedOperationException(ServiceDetailUiData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String {
    return "ActionPackageDetailFragment2ToHomeServiceDetailFragment(uiData=${uiData})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PackageDetailToHomeServiceDetailAction) {
      return false
    }
    if (uiData != other.uiData) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return uiData.hashCode()
  }
}
