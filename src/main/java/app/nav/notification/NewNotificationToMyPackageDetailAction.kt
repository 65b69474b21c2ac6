/*
 * Wraps a PackageDetailQueryParam as the single argument a NavController passes from the
 * new-notification screen to the my-package detail screen. actionId names the route, arguments
 * builds a fresh Bundle on each read, and equality depends only on the wrapped value.
 */
package app.nav.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import java.io.Serializable

class NewNotificationToMyPackageDetailAction(val myPackageData: PackageDetailQueryParam) : NavDirections {
  override val actionId: Int
    get() = R.id.action_newNotificationFragment_to_myPackageDetailFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first, so a type implementing both is stored with putParcelable; one
      // implementing neither makes each read of arguments throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(PackageDetailQueryParam::class.java)) {
        result.putParcelable("my_package_data", this.myPackageData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PackageDetailQueryParam::class.java)) {
        result.putSerializable("my_package_data", this.myPackageData as Serializable)
      } else {
        throw UnsupportedOperationException(PackageDetailQueryParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String {
    return "ActionNewNotificationFragmentToMyPackageDetailFragment(myPackageData=${myPackageData})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NewNotificationToMyPackageDetailAction) {
      return false
    }
    if (myPackageData != other.myPackageData) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Matches equals, which also compares only myPackageData.
    return myPackageData.hashCode()
  }
}
