/*
 * Hands a PackageDetail from the package detail screen to the facility-choice screen as the uiData
 * argument of a navigation action. actionId supplies the route, arguments the Bundle, and equals
 * and hashCode both defer to the PackageDetail value.
 */
package app.nav.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import java.io.Serializable

class PackageDetailToChooseFacilityAction(val uiData: PackageDetail) : NavDirections {
  override val actionId: Int
    get() = R.id.action_packageDetailFragment2_to_chooseFacilityFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Since the test is on the class, the same branch is taken for every instance; a
      // PackageDetail type that is neither Parcelable nor Serializable fails at the first read of
      // arguments.
      if (Parcelable::class.java.isAssignableFrom(PackageDetail::class.java)) {
        result.putParcelable("uiData", this.uiData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PackageDetail::class.java)) {
        result.putSerializable("uiData", this.uiData as Serializable)
      } else {
        throw UnsupportedOperationException(PackageDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String {
    return "ActionPackageDetailFragment2ToChooseFacilityFragment(uiData=${uiData})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PackageDetailToChooseFacilityAction) {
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
