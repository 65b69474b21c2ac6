/*
 * Moves a PackageDetail from the package detail screen to the home gift search screen, building
 * the NavController route and Bundle from it. It sends the same payload under the same uiData key
 * as the facility-choice action from that screen, differs only in actionId, and its equality
 * depends on uiData alone.
 */
package app.nav.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import java.io.Serializable

class PackageDetailToHomeGiftSearchAction(val uiData: PackageDetail) : NavDirections {
  override val actionId: Int
    get() = R.id.action_packageDetailFragment2_to_homeGiftSearchFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is written with
      // putParcelable; a type implementing neither throws on each read of arguments.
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
    return "ActionPackageDetailFragment2ToHomeGiftSearchFragment(uiData=${uiData})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PackageDetailToHomeGiftSearchAction) {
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
